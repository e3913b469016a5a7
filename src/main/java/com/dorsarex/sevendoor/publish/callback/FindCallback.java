/*
 * Success callback with seven methods. It delivers lists of rent houses, second-hand houses and
 * clients, a single detail entity for each of those three, and a PingLunListEntity result. None of
 * the methods carries an error.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.commonality.base.HouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.SecondHouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.ZhaoFangInfoEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;

import java.util.List;

/**
 * FindCallbackImpl implements every method here with an empty body.
 */
public interface FindCallback {
    void rentHouseListSuc(List<RentHouseEntity> result);

    void rentDetailSuc(HouseInfoEntity result);

    void secondHouseListSuc(List<SecondEntity> result);

    void secondDetailSuc(SecondHouseInfoEntity result);

    void clientListSuc(List<CustomerEntity> result);

    void clientDetailSuc(ZhaoFangInfoEntity result);

    void commendSuc(PingLunListEntity result);
}
