/*
 * Implements SeeCustomerCallback with an empty body for each of its eleven methods, covering list
 * refresh and load-more, reminder and record changes, detail lookups and back navigation. Every
 * event is ignored unless a subclass overrides the matching method.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.myself.bean.TrackingRecordEntity;
import com.dorsarex.sevendoor.publish.callback.SeeCustomerCallback;

import java.util.List;

public class SeeCustomerCallbackImpl implements SeeCustomerCallback {
    @Override
    public void refreshRefundList(List<SeeCustomerEntity> seeCustomerList) {

    }

    @Override
    public void addMoreRefundList(List<SeeCustomerEntity> seeCustomerList) {

    }

    @Override
    public void modifyRemindSuc() {

    }

    @Override
    public void delSuc(String id) {

    }

    @Override
    public void addSCSuc(SeeCustomerParam entity) {

    }

    /**
     * modifySCSuc and completeSCSuc receive a plain Object, so an override must check its runtime
     * type before casting.
     */
    @Override
    public void modifySCSuc(Object mObject) {

    }

    @Override
    public void completeSCSuc(Object mObject) {

    }

    @Override
    public void getSeeCustomerRecord(List<SeeCustomerRecordEntity> recordList) {

    }

    @Override
    public void getSeeCustomerDetail(SeeCustomerEntity seeCustomerEntity) {

    }

    @Override
    public void addSCRecordSuc(TrackingRecordEntity recordEntity) {

    }

    @Override
    public void onBack() {

    }
}
