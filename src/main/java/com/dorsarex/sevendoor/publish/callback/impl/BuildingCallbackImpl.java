/*
 * Gives each of the four BuildingCallback methods an empty body, so back, error, refresh and
 * load-more events are ignored unless a subclass overrides them.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.home.bean.HotEntity;
import com.dorsarex.sevendoor.publish.callback.BuildingCallback;

import java.util.List;

public class BuildingCallbackImpl implements BuildingCallback {
    @Override
    public void onBack() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void refreshRefundList(List<HotEntity> hotEntityList) {

    }

    @Override
    public void addMoreRefundList(List<HotEntity> hotEntityList) {

    }
}
