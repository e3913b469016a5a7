/*
 * Implements PublishCallback with an empty body for each of its twelve methods: floor labels, one
 * success result per published entity kind, building status changes, counselor data and weather
 * data. Every result is ignored unless a subclass overrides the matching method, and nothing here
 * returns a value.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.CounselorEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.entity.WeatherEntity;

public class PublishCallbackImpl implements PublishCallback {
    @Override
    public void getFloorLabels(HouseLableEntity houseLableEntity) {

    }

    @Override
    public void publishSecondHouseSuc(SecondEntity secondEntity) {

    }

    @Override
    public void publishRentHouseSuc(RentHouseEntity rentHouseEntity) {

    }

    @Override
    public void publishRecruitmentSuc(RecruitmentEntity recruitmentEntity) {

    }

    /**
     * The parameter is named recruitmentEntity but is typed PositionEntity.
     */
    @Override
    public void publishPositionSuc(PositionEntity recruitmentEntity) {

    }

    @Override
    public void publishCustomerSuc(CustomerEntity customerEntity) {

    }

    @Override
    public void publishActiveSuc(ActiveEntity activeEntity) {

    }

    /**
     * publishBuildingSuc, buildingSoldOutSuc and buildingPubAwaySuc take no arguments, unlike the
     * other publish results, which hand back the published entity.
     */
    @Override
    public void publishBuildingSuc() {

    }

    @Override
    public void buildingSoldOutSuc() {

    }

    @Override
    public void buildingPubAwaySuc() {

    }

    @Override
    public void getCounselor(CounselorEntity counselorEntity) {

    }

    @Override
    public void getWeatherSuc(WeatherEntity weatherEntity) {

    }
}
