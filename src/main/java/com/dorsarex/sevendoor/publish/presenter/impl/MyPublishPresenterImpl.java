/*
 * Presenter that turns the user's publish-management actions into BrokerReqManager requests and
 * sends each reply to two collaborators: ActivityAssistMethods for page-level states and the
 * Context, and MyPublishCallback for list data and success events. Seven list loaders share one
 * pattern. Each one may show loading, requests one page filtered by key and type, and then either
 * replaces the list (or shows the empty state) for page 1, or appends for later pages. Deleting a
 * published item waits for a confirmation dialog, while door-model deletion and customer grabbing
 * are sent at once. Results arrive through JudgeStatusObserver subclasses, not return values.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.findnew.entity.ResumeEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.BuildingEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.dorsarex.sevendoor.publish.presenter.MyPublishPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;

import java.util.List;

/**
 * Holds no state beyond its three collaborators, so one instance can serve repeated loads, deletes
 * and grabs for the same screen.
 */
public class MyPublishPresenterImpl implements MyPublishPresenter {

    /**
     * View-side helper that supplies the loading, restore, empty and network-error states and the
     * Context that the delete dialog needs.
     */
    private ActivityAssistMethods methods;
    /**
     * Receiver of list pages and delete and grab results; every success path in this class calls
     * into it.
     */
    private MyPublishCallback callback;
    private BrokerReqManager http;

    public MyPublishPresenterImpl(ActivityAssistMethods methods, MyPublishCallback callback) {
        this.methods = methods;
        this.callback = callback;
        // Each presenter builds its own request manager rather than receiving one, so callers
        // cannot substitute it.
        this.http = new BrokerReqManager();
    }

    @Override
    public void loadMyBuilding(boolean isLoad, int page, String key, String type) {
        // When isLoad is true the full-page loading state is skipped; only false shows it, yet
        // restore is still called on every successful reply.
        if (!isLoad) {
            methods.showLoading();
        }
        http.loadMyBuilding(page, key, type, new JudgeStatusObserver<List<BuildingEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<BuildingEntity>> entity) {
                // restore runs before the branch so the loading state is cleared whatever the
                // outcome. onBack is called on success and on error alike, giving the callback one
                // end-of-request signal.
                methods.restore();
                callback.onBack();
                // Page 1 replaces the list. For example, page 1 returning [] shows the empty view
                // and refreshRefundList is not called, while page 3 returning [] still reaches
                // addMoreRefundList with an empty list, leaving the callback to decide what an
                // empty page means.
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshRefundList(entity.getData());
                    }
                } else {
                    callback.addMoreRefundList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the network-error state instead of restore, then hands To the fixed
                // network-failure message. The Throwable is never read, which is why onFailure can
                // pass null.
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<List<BuildingEntity>> entity) {
                // A failure reply is reported exactly like a network error, so any message the
                // server put in the entity is dropped.
                onError(null);
            }
        });
    }

    @Override
    public void loadMyCustomer(boolean isLoad, int page, String key, String type) {
        if (!isLoad) {
            methods.showLoading();
        }
        http.loadMyCustomer(page, key, type, new JudgeStatusObserver<List<CustomerEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<CustomerEntity>> entity) {
                methods.restore();
                callback.onBack();
                // As above, an empty page 1 shows the empty state, while an empty later page is
                // still passed to addMoreCustomerList.
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshCustomerList(entity.getData());
                    }
                } else {
                    callback.addMoreCustomerList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<List<CustomerEntity>> entity) {
                onError(null);
            }
        });
    }

    @Override
    public void loadMySecondHouse(boolean isLoad, int page, String key, String type) {
        if (!isLoad) {
            methods.showLoading();
        }
        http.loadMySecondHouse(page, key, type, new JudgeStatusObserver<List<SecondEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<SecondEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshSecondHouseList(entity.getData());
                    }
                } else {
                    callback.addMoreSecondHouseList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<List<SecondEntity>> entity) {
                onError(null);
            }
        });
    }

    @Override
    public void loadMyActivity(boolean isLoad, int page, String key, String type) {
        if (!isLoad) {
            methods.showLoading();
        }
        http.loadMyActivity(page, key, type, new JudgeStatusObserver<List<ActiveEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<ActiveEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshActivityList(entity.getData());
                    }
                } else {
                    callback.addMoreActivityList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<List<ActiveEntity>> entity) {
                onError(null);
            }
        });
    }

    @Override
    public void loadMyRentHouse(boolean isLoad, int page, String key, String type) {
        if (!isLoad) {
            methods.showLoading();
        }
        http.loadMyRentHouse(page, key, type, new JudgeStatusObserver<List<RentHouseEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<RentHouseEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshRentHouseList(entity.getData());
                    }
                } else {
                    callback.addMoreRentHouseList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<List<RentHouseEntity>> entity) {
                onError(null);
            }
        });
    }

    @Override
    public void loadMyRecruitment(boolean isLoad, int page, String key, String type) {
        if (!isLoad) {
            methods.showLoading();
        }
        http.loadMyRecruitment(page, key, type, new JudgeStatusObserver<List<RecruitmentEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<RecruitmentEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshRecruitmentList(entity.getData());
                    }
                } else {
                    callback.addMoreRecruitmentList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<List<RecruitmentEntity>> entity) {
                onError(null);
            }
        });
    }

    @Override
    public void loadMyPosition(boolean isLoad, int page, String key, String type) {
        if (!isLoad) {
            methods.showLoading();
        }
        http.loadMyPosition(page, key, type, new JudgeStatusObserver<List<PositionEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<PositionEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshPositionList(entity.getData());
                    }
                } else {
                    callback.addMorePositionList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<List<PositionEntity>> entity) {
                onError(null);
            }
        });
    }

    @Override
    public void delMyPublish(String id, String type) {
        // The deletion request is not sent here. Only a confirming okViewClick on the dialog calls
        // performDel, and nothing else in this method sends it.
        new DeleteHintDialog(methods.getContext()) {
            @Override
            public void okViewClick() {
                performDel(id, type);
            }
        }.show();
    }

    @Override
    public void delDoorModel(String id) {
        // Sent at once, with no confirmation and no loading or restore calls. On success the id is
        // handed back to delDoorModelSuc so the caller knows which model was removed.
        http.delDoorModel(id, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                To.toast("删除成功");
                callback.delDoorModelSuc(entity, id);
            }

            @Override
            public void onError(Throwable e) {
                To.toast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                // A failure reply gets the same generic network message as a transport error; the
                // entity's message is not shown.
                onError(null);
            }
        });
    }

    private void performDel(String id, String type) {
        // Reads the current user id from the application singleton at the moment confirmation is
        // pressed, not when the dialog was opened, and sends it along with id and type.
        http.delMyPublish(id, type, MyApplication.getInstance().getUserId(), new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                To.toast("删除成功");
                // The original id is passed back with the reply so the caller can match the
                // removed item.
                callback.delSuc(entity, id);
            }

            @Override
            public void onError(Throwable e) {
                To.toast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                // Unlike delDoorModel, a failure reply shows the server's own message taken from
                // the entity.
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void castResumeList(boolean isLoad, String type, int id) {
        if (!isLoad) {
            methods.showLoading();
        }
        // The id argument drives paging here. An id of 1 is handled as the first page, and any
        // other id appends.
        http.castResumeList(type, id, new JudgeStatusObserver<List<ResumeEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<ResumeEntity>> entity) {
                methods.restore();
                callback.onBack();
                // For example, id 1 with an empty reply shows the empty state, id 1 with data goes
                // to refreshResumeList, and id 2 goes to addMoreResumeList even when empty.
                if (id == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshResumeList(entity.getData());
                    }
                } else {
                    callback.addMoreResumeList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error this loader calls restore rather than showNetworkError, so no
                // network-error state appears for resumes. It still calls onBack.
                methods.restore();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<List<ResumeEntity>> entity) {
                // A failure reply is treated as a network error, with null passed because onError
                // never reads the Throwable.
                onError(null);
            }
        });
    }

    @Override
    public void robCustomer(String id, String unitPrice) {
        // Only onResponse and onFailure are overridden, so a transport error gets whatever
        // JudgeStatusObserver does by default. No loading state is shown or cleared around this
        // request.
        http.robCustomer(id, unitPrice, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                callback.robCustomerSuc();
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                // Failure shows the server message through ToastUtils rather than To. No callback
                // is made, so the caller hears only about success.
                ToastUtils.show(entity.getMsg());
            }
        });
    }
}
