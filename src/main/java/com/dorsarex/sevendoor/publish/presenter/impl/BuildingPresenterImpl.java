/*
 * Loads one page of hot buildings for a keyword, city, region and coordinates, and drives both the
 * view helper and the callback from the result. Page 1 either shows the empty view or replaces the
 * list and caches that page as JSON under "building_hot". Later pages are appended.
 * callback.onBack runs first in every outcome, so the view can end its refresh or load-more state
 * whichever way the request ends.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import com.dorsarex.sevendoor.chitchat.db.ACache;
import com.dorsarex.sevendoor.home.bean.HotEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.BuildingCallback;
import com.dorsarex.sevendoor.publish.entity.PageEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.BuildingPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;
import com.google.gson.Gson;

/**
 * @Description: 楼盘实现类
 */
public class BuildingPresenterImpl implements BuildingPresenter {

    /**
     * View helper that supplies showEmpty, restore and the Context used for the cache.
     */
    private ActivityAssistMethods methods;
    private BuildingCallback callback;
    private BrokerReqManager brokerReqManager;

    public BuildingPresenterImpl(ActivityAssistMethods methods, BuildingCallback callback) {
        this.methods = methods;
        this.callback = callback;
        brokerReqManager = new BrokerReqManager();
    }

    @Override
    public void loadHotBuilding(final int page, String keyword, String city_id, String region_id, String xLng, String yLat) {
        brokerReqManager.loadHotBuilding(page, keyword, city_id, region_id, xLng, yLat, new JudgeStatusObserver<PageEntity<HotEntity>>() {
            @Override
            public void onResponse(ResponseEntity<PageEntity<HotEntity>> entity) {
                // Called before any branching, so refresh or load-more ends even when the data is
                // empty.
                callback.onBack();
                // Page 1 is a reload. An empty first page switches to the empty view, while an
                // empty later page is still appended without showing it.
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData().getList())) {
                        methods.showEmpty();
                    } else {
                        methods.restore();
                        callback.refreshRefundList(entity.getData().getList());
                        // 缓存第一页热门楼盘
                        ACache.get(methods.getContext()).put("building_hot",new Gson().toJson(entity.getData().getList()));
                    }
                } else {
                    methods.restore();
                    // No empty check here; an empty later page is passed to addMoreRefundList as
                    // is.
                    callback.addMoreRefundList(entity.getData().getList());
                }
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<HotEntity>> entity) {
                // Shows the fixed network text, not the server's message.
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }
            @Override
            public void onError(Throwable e) {
                // Keeps JudgeStatusObserver's own error handling before notifying the callback,
                // which gets both onBack and onError.
                super.onError(e);
                callback.onBack();
                callback.onError();
            }
        });
    }
}
