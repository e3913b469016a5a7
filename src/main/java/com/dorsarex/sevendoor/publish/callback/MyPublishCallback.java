/*
 * Callback for publish lists of eight entity types: customers, buildings, rent houses, second-hand
 * houses, activities, recruitment, positions and resumes. Each type has a refresh method and an
 * add-more method taking a list. The other methods report two kinds of deletion, a customer grab
 * and onBack.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.findnew.entity.ResumeEntity;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.BuildingEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;

import java.util.List;

public interface MyPublishCallback {

    void refreshCustomerList(List<CustomerEntity> result);

    void addMoreCustomerList(List<CustomerEntity> result);

    void refreshRefundList(List<BuildingEntity> buildingEntities);

    void addMoreRefundList(List<BuildingEntity> buildingEntities);

    void refreshRentHouseList(List<RentHouseEntity> result);

    void addMoreRentHouseList(List<RentHouseEntity> result);

    void refreshSecondHouseList(List<SecondEntity> result);

    void addMoreSecondHouseList(List<SecondEntity> result);

    void refreshActivityList(List<ActiveEntity> result);

    void addMoreActivityList(List<ActiveEntity> result);

    void refreshRecruitmentList(List<RecruitmentEntity> result);

    void addMoreRecruitmentList(List<RecruitmentEntity> result);

    void refreshPositionList(List<PositionEntity> result);

    void addMorePositionList(List<PositionEntity> result);

    /**
     * The result is typed Object, so an implementation must cast it to use it; the second argument
     * is a String named address. delDoorModelSuc takes the same pair.
     */
    void delSuc(Object result,String address);
    void robCustomerSuc();
    void refreshResumeList(List<ResumeEntity> result);

    void addMoreResumeList(List<ResumeEntity> result);
    void delDoorModelSuc(Object result,String address);

    void onBack();
}
