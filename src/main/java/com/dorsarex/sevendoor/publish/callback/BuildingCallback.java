/*
 * Callback with refresh and add-more methods for HotEntity lists, plus onBack and onError signals
 * that take no arguments.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.home.bean.HotEntity;

import java.util.List;

public interface BuildingCallback {
    void refreshRefundList(List<HotEntity> hotEntities);

    void addMoreRefundList(List<HotEntity> hotEntities);

    void onBack();
    void onError();
}
