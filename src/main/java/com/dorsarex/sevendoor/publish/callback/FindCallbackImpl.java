/*
 * Empty implementation of FindCallback: each of its seven methods has an empty body, so a subclass
 * overrides only the results it needs and the rest are dropped.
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

public class FindCallbackImpl implements FindCallback {

    /**
     * Inputs here, null lists included, are ignored; any null handling belongs in the subclass
     * that overrides it.
     */
    @Override
    public void rentHouseListSuc(List<RentHouseEntity> result) {

    }

    @Override
    public void rentDetailSuc(HouseInfoEntity result) {

    }

    @Override
    public void secondHouseListSuc(List<SecondEntity> result) {

    }

    @Override
    public void secondDetailSuc(SecondHouseInfoEntity result) {

    }

    @Override
    public void clientListSuc(List<CustomerEntity> result) {

    }

    @Override
    public void clientDetailSuc(ZhaoFangInfoEntity result) {

    }

    @Override
    public void commendSuc(PingLunListEntity result) {

    }
}
