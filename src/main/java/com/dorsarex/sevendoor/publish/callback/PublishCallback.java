/*
 * Success callback for publishing with twelve methods. Nine deliver one entity: weather, counselor
 * and floor labels, plus the customer, rent house, second-hand house, activity, recruitment and
 * position publishes. The three building methods signal success without data, and no method
 * reports a failure.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.CounselorEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.entity.WeatherEntity;

public interface PublishCallback {
    void getWeatherSuc(WeatherEntity result);

    void publishCustomerSuc(CustomerEntity result);

    void publishBuildingSuc();
    void buildingSoldOutSuc();
    void buildingPubAwaySuc();
    void publishRentHouseSuc(RentHouseEntity result);

    void publishSecondHouseSuc(SecondEntity result);

    void publishActiveSuc(ActiveEntity result);

    void publishRecruitmentSuc(RecruitmentEntity result);

    void publishPositionSuc(PositionEntity result);
    void getCounselor(CounselorEntity result);
    void getFloorLabels(HouseLableEntity result);
}
