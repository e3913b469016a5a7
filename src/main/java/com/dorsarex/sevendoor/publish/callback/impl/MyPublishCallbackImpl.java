/*
 * Implements MyPublishCallback with empty bodies for all twenty methods. Most come in refresh and
 * addMore pairs, one pair per list kind: second-hand houses, rental houses, recruitment,
 * positions, resumes, customers, activities and BuildingEntity lists. The rest report back, a
 * customer grab, or a deletion, and each one is ignored unless a subclass overrides it.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.findnew.entity.ResumeEntity;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.BuildingEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;

import java.util.List;

public class MyPublishCallbackImpl implements MyPublishCallback {

    @Override
    public void onBack() {

    }

    @Override
    public void refreshSecondHouseList(List<SecondEntity> secondEntityList) {

    }

    @Override
    public void addMoreSecondHouseList(List<SecondEntity> secondEntityList) {

    }

    @Override
    public void refreshRentHouseList(List<RentHouseEntity> rentHouseEntityList) {

    }

    @Override
    public void addMoreRentHouseList(List<RentHouseEntity> rentHouseEntityList) {

    }

    @Override
    public void refreshRecruitmentList(List<RecruitmentEntity> recruitmentEntityList) {

    }

    @Override
    public void addMoreRecruitmentList(List<RecruitmentEntity> recruitmentEntityList) {

    }

    @Override
    public void refreshPositionList(List<PositionEntity> positionEntityList) {

    }

    @Override
    public void addMorePositionList(List<PositionEntity> positionEntityList) {

    }

    @Override
    public void refreshResumeList(List<ResumeEntity> resumeEntityList) {

    }

    @Override
    public void addMoreResumeList(List<ResumeEntity> resumeEntityList) {

    }

    @Override
    public void refreshCustomerList(List<CustomerEntity> customerEntityList) {

    }

    @Override
    public void addMoreCustomerList(List<CustomerEntity> customerEntityList) {

    }

    @Override
    public void robCustomerSuc() {

    }

    @Override
    public void refreshActivityList(List<ActiveEntity> activeEntityList) {

    }

    @Override
    public void addMoreActivityList(List<ActiveEntity> activeEntityList) {

    }

    /**
     * delSuc and delDoorModelSuc both receive the item as a plain Object plus its id string, so an
     * override must check the object's runtime type before casting it.
     */
    @Override
    public void delSuc(Object object, String id) {

    }

    /**
     * Despite its name, this refresh and addMore pair carries BuildingEntity lists.
     */
    @Override
    public void refreshRefundList(List<BuildingEntity> activelist) {

    }

    @Override
    public void addMoreRefundList(List<BuildingEntity> activelist) {

    }

    @Override
    public void delDoorModelSuc(Object object, String id) {

    }
}
