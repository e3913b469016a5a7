/*
 * Implements the advertiser presenter by forwarding each request to BrokerReqManager with an
 * anonymous JudgeStatusObserver. Outcomes are reported two ways: screen states (loading, restore,
 * empty, network error) through ActivityAssistMethods, and data through AdvertCallback.
 * Single-item fetches show loading first, restore on success, and show a network error on failure.
 * Paged lists skip the loading state on refresh and treat page 1 as a replacement. Open, close and
 * balance calls never touch screen state. The presenter stores no response data; each payload goes
 * straight to the callback.
 */
package com.dorsarex.sevendoor.home.advert.presenter.impl;

import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeEntity;
import com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity;
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;

import java.util.List;

/**
 * 广告主Presenter实现类
 */

public class AdvertPresenterImpl implements AdvertPresenter {

    /**
     * Receives every successful payload; it is stored as given and held for the presenter's
     * lifetime.
     */
    private AdvertCallback callback;
    /**
     * Drives loading, content, empty and error states on the owning screen.
     */
    private ActivityAssistMethods methods;
    /**
     * Created per presenter; every request in this class goes through it.
     */
    private BrokerReqManager manager;

    public AdvertPresenterImpl(ActivityAssistMethods methods, AdvertCallback callback) {
        this.methods = methods;
        this.callback = callback;
        manager = new BrokerReqManager();
    }

    /**
     * 获取广告主页所有listBean
     */
    @Override
    public void advertHome() {
        // Loading is shown before the request. On success restore brings the content back; on
        // failure the network error state replaces it.
        methods.showLoading();
        manager.advertHome(new JudgeStatusObserver<AdvertHomeEntity>() {
            @Override
            public void onResponse(ResponseEntity<AdvertHomeEntity> entity) {
                methods.restore();
                callback.getAdvertHome(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<AdvertHomeEntity> entity) {
                methods.showNetworkError();
            }
        });
    }

    /**
     * 开启广告
     * @param type
     */
    @Override
    public void openAdvertAlert(final String type) {
        // type is captured as final so the success callback can report which ad kind was switched
        // on.
        manager.openAdvertAlert(type, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                callback.openAdvertAlertSuc(type);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
            }
        });
    }

    /**
     * 关闭广告
     * @param type
     */
    @Override
    public void closeAdvertAlert(final String type) {
        manager.closeAdvertAlert(type, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                callback.closeAdvertAlertSuc(type);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
            }
        });
    }

    /**
     * 获取广告主资金余额
     */
    @Override
    public void advertBalance() {
        // No loading state is used here, so this can run alongside advertHome, as
        // SendAdvertFragment does, without toggling the loading view twice.
        manager.advertBalance(new JudgeStatusObserver<AdvertHomeEntity>() {
            @Override
            public void onResponse(ResponseEntity<AdvertHomeEntity> entity) {
                callback.getAdvertBalance(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<AdvertHomeEntity> entity) {
            }
        });
    }

    /**
     * 获取我的投放列表
     * @param isRefresh
     * @param page
     */
    @Override
    public void myAdvert(boolean isRefresh, final int page) {
        // A refresh call keeps the current content on screen; only a first load shows the loading
        // state.
        if (!isRefresh) {
            methods.showLoading();
        }
        manager.myAdvert(page, new JudgeStatusObserver<List<MyAdvertEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<MyAdvertEntity>> entity) {
                methods.restore();
                // onBack is sent on both the success and the error path, so the caller receives it
                // whatever the outcome.
                callback.onBack();
                // Page 1 replaces the list, and an empty first page shows the empty state without
                // calling refreshList. For example, page 1 with 0 items shows empty, while page 3
                // with 0 items still calls addMoreList with the empty data.
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    }else {
                        callback.refreshList(entity.getData());
                    }
                }else {
                    callback.addMoreList(entity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<List<MyAdvertEntity>> entity) {
                // A response the observer rejects is routed to onError, so it produces the same
                // error state, toast and onBack as a transport error; the throwable is not read,
                // so null is accepted.
                onError(null);
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }
        });
    }

    /**
     * 获取交易记录
     * @param isRefresh
     * @param page
     * @param type  账变类型
     */
    @Override
    public void dealRecord(boolean isRefresh,final int page, String type) {
        // Same paging rules as myAdvert; type is passed through to the request unchanged.
        if (!isRefresh) {
            methods.showLoading();
        }
        manager.dealRecord(page, type, new JudgeStatusObserver<List<DealRecordEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<DealRecordEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    }else {
                        callback.refreshDealRecordList(entity.getData());
                    }
                }else {
                    callback.addMoreDealRecordList(entity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<List<DealRecordEntity>> entity) {
                onError(null);
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }
        });
    }

    /**
     *  系统消息，用户id获取楼盘详情
     * @param id
     */
    @Override
    public void systemAdvertDetail(String id) {
        // Follows the single-item pattern: loading, then restore plus callback on success, or the
        // network error state on failure.
        methods.showLoading();
        manager.systemAdvertDetail(id, new JudgeStatusObserver<EditorSystemParams>() {
            @Override
            public void onResponse(ResponseEntity<EditorSystemParams> entity) {
                methods.restore();
                callback.getSystemDetail(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<EditorSystemParams> entity) {
                methods.showNetworkError();
            }
        });
    }

    /**
     * 系统消息，启动页广告详情
     * @param id articleId
     */
    @Override
    public void startAdvertDetail(String id) {
        methods.showLoading();
        manager.startAdvertDetail(id, new JudgeStatusObserver<EditorStartBannerParams>() {
            @Override
            public void onResponse(ResponseEntity<EditorStartBannerParams> entity) {
                methods.restore();
                // Eight fields are copied from the nested request object onto the top-level entity
                // before it reaches the callback, so readers get them without going through
                // getRequest. This assumes getRequest() is non-null; a null request would throw
                // inside onResponse.
                entity.getData().setArea(entity.getData().getRequest().getArea());
                entity.getData().setThumbnail_image_type(entity.getData().getRequest().getThumbnail_image_type());
                entity.getData().setDetail_image_type(entity.getData().getRequest().getDetail_image_type());
                entity.getData().setDays(entity.getData().getRequest().getDays());
                entity.getData().setThumbnail_image_id(entity.getData().getRequest().getThumbnail_image_id());
                entity.getData().setDetail_image_id(entity.getData().getRequest().getDetail_image_id());
                entity.getData().setType(entity.getData().getRequest().getType());
                entity.getData().setHouses_id(entity.getData().getRequest().getHouses_id());
                callback.getStartDetail(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<EditorStartBannerParams> entity) {
                methods.showNetworkError();
            }
        });
    }

    /**
     * 系统消息，分享页广告详情
     * @param id shareId
     */
    @Override
    public void shareAdvertDetail(String id) {
        methods.showLoading();
        manager.shareAdvertDetail(id, new JudgeStatusObserver<EditorShareParams>() {
            @Override
            public void onResponse(ResponseEntity<EditorShareParams> entity) {
                methods.restore();
                callback.getShareDetail(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<EditorShareParams> entity) {
                methods.showNetworkError();
            }
        });
    }

    /**
     * 系统消息，轮播广告详情
     * @param id articleId
     */
    @Override
    public void bannerAdvertDetail(String id) {
        methods.showLoading();
        manager.bannerAdvertDetail(id, new JudgeStatusObserver<EditorBannerParams>() {
            @Override
            public void onResponse(ResponseEntity<EditorBannerParams> entity) {
                methods.restore();
                // Same eight-field copy as in startAdvertDetail, with the same reliance on
                // getRequest() being non-null.
                entity.getData().setArea(entity.getData().getRequest().getArea());
                entity.getData().setThumbnail_image_type(entity.getData().getRequest().getThumbnail_image_type());
                entity.getData().setDetail_image_type(entity.getData().getRequest().getDetail_image_type());
                entity.getData().setDays(entity.getData().getRequest().getDays());
                entity.getData().setThumbnail_image_id(entity.getData().getRequest().getThumbnail_image_id());
                entity.getData().setDetail_image_id(entity.getData().getRequest().getDetail_image_id());
                entity.getData().setType(entity.getData().getRequest().getType());
                entity.getData().setHouses_id(entity.getData().getRequest().getHouses_id());
                callback.getBannerDetail(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<EditorBannerParams> entity) {
                methods.showNetworkError();
            }
        });
    }

    /**
     * 系统消息，热点推荐详情
     * @param id articleId
     */
    @Override
    public void hotAdvertDetail(String id) {
        methods.showLoading();
        manager.hotAdvertDetail(id, new JudgeStatusObserver<EditorHotParams>() {
            @Override
            public void onResponse(ResponseEntity<EditorHotParams> entity) {
                methods.restore();
                callback.getHotDetail(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<EditorHotParams> entity) {
                methods.showNetworkError();
            }
        });
    }

    /**
     * 模拟获客
     * @param id
     */
    @Override
    public void getPeopleAdvertDetail(String id) {
        methods.showLoading();
        // The result goes to callback.getPeopleAdvertDetail and uses the same loading, restore and
        // error sequence as the other detail fetches.
        manager.getPeopleAdvert(id, new JudgeStatusObserver<GetPeopleParams>() {
            @Override
            public void onResponse(ResponseEntity<GetPeopleParams> entity) {
                methods.restore();
                callback.getPeopleAdvertDetail(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<GetPeopleParams> entity) {
                methods.showNetworkError();
            }
        });
    }
}
