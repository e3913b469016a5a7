/*
 * Callback for SeeCustomerEntity records covering refresh and add-more lists, single-record
 * detail, tracking records, and the results of add, modify, complete, delete and remind changes,
 * plus onBack.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.myself.bean.TrackingRecordEntity;

import java.util.List;

public interface SeeCustomerCallback {
    void addMoreRefundList(List<SeeCustomerEntity> seeCustomerEntities);

    void refreshRefundList(List<SeeCustomerEntity> seeCustomerEntities);

    void addSCSuc(SeeCustomerParam param);

    /**
     * The modify and complete results are plain Object values, so an implementation must cast them
     * to use them.
     */
    void modifySCSuc(Object result);

    void delSuc(String msg);

    void onBack();

    void completeSCSuc(Object result);

    void getSeeCustomerRecord(List<SeeCustomerRecordEntity> records);

    void addSCRecordSuc(TrackingRecordEntity result);

    void modifyRemindSuc();

    void getSeeCustomerDetail(SeeCustomerEntity result);
}
