/*
 * Drives the broker appointment screens. Each method fires one BrokerReqManager request and routes
 * the JudgeStatusObserver result to the screen helper and to the AppointmentCallback; the helper
 * handles loading, empty and error views and progress dialogs. List loads choose between replacing
 * and appending by page number. Call requests may ask for confirmation in a DeleteHintDialog
 * before dialling through RingUp. Status changes and failed calls are also posted on the default
 * EventBus under the tags declared here, and deletion sends its request only after the user
 * confirms.
 */
package com.dorsarex.sevendoor.myself.mytask.presenter.impl;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentByCodeEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentCallEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.WaitAppointmentEntity;
import com.dorsarex.sevendoor.myself.mytask.callback.AppointmentCallback;
import com.dorsarex.sevendoor.myself.mytask.presenter.AppointmentBrokerPresenter;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.dorsarex.sevendoor.publish.popupwindow.ProgressDialog;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;

import org.simple.eventbus.EventBus;

public class AppointmentBrokerPresenterImpl implements AppointmentBrokerPresenter {
    /**
     * EventBus tags. Both modify methods post the new invitation_status under
     * EVENT_WAIT_APPOINTMENT_MODIFY, and a failed wait-appointment call posts the invitation id
     * under EVENT_CALL_FAILED.
     */
    public static final String EVENT_APPOINTMENT_BY_CODE_MODIFY = "appointment_by_code_modify";
    public static final String EVENT_WAIT_APPOINTMENT_MODIFY = "wait_appointment_modify";
    public static final String EVENT_CALL_FAILED = "call_failed";
    /**
     * Screen helper supplied by the caller: it provides the Context for dialogs and toggles the
     * loading, empty, error and progress states.
     */
    private ActivityAssistMethods methods;
    private BrokerReqManager manager;
    private AppointmentCallback callback;

    /**
     * Keeps the caller's helper and callback and builds one request manager per presenter
     * instance.
     */
    public AppointmentBrokerPresenterImpl(ActivityAssistMethods methods, AppointmentCallback callback) {
        this.methods = methods;
        this.callback = callback;
        manager = new BrokerReqManager();
    }

    /**
     * Loads one page of waiting appointments; an empty or null post_status returns at once with no
     * request and no callback. The full-screen loader is shown only for non-refresh loads, and
     * restore() below is guarded by the same flag so the two stay paired.
     */
    @Override
    public void waitAppointment(boolean isRefresh, final int page, String post_status, String type) {
        if (TextUtils.isEmpty(post_status)) {
            return;
        }
        if (!isRefresh) {
            methods.showLoading();
        }
        manager.waitAppointment(page, post_status, type, new JudgeStatusObserver<WaitAppointmentEntity>() {
            @Override
            public void onResponse(ResponseEntity<WaitAppointmentEntity> entity) {
                if (!isRefresh) {
                    methods.restore();
                }
                // onBack runs on both the success path and the error path.
                callback.onBack();
                // Page 1 replaces the list and any other page appends: page=1 calls
                // refreshBatchList, while page=3 calls addMoreBatchList with that page's data.
                if (page == 1) {
                    callback.refreshBatchList(entity.getData());
                } else {
                    callback.addMoreBatchList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                // onFailure passes null here
                if (e != null) {
                    e.printStackTrace();
                }
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<WaitAppointmentEntity> entity) {
                // A response the observer judges unsuccessful is treated exactly like a network
                // error: error view, toast and onBack.
                onError(null);
            }
        });
    }

    /**
     * Loads one page of the by-code list. Unlike waitAppointment there is no guard on post_status,
     * and restore() runs on every response even when isRefresh skipped showLoading.
     */
    @Override
    public void appointmentByCode(boolean isRefresh, int page, String post_status, String times, String type) {
        if (!isRefresh) {
            methods.showLoading();
        }
        manager.appointmentByCode(page, post_status, times, type, new JudgeStatusObserver<AppointmentByCodeEntity>() {
            @Override
            public void onResponse(ResponseEntity<AppointmentByCodeEntity> entity) {
                methods.restore();
                callback.onBack();

                // On page 1 an empty list shows the empty state instead of calling refreshList;
                // later pages append whatever list came back, empty or not.
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData().getList())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshList(entity.getData());
                    }
                } else {
                    callback.addMoreList(entity.getData().getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<AppointmentByCodeEntity> entity) {
                onError(null);
            }
        });
    }

    /**
     * Asks the server for the number to call on a waiting invitation, behind a progress dialog
     * that is dismissed once a response or failure arrives.
     */
    @Override
    public void brokerCallWaitAppointment(final String invitation_id, final String invitation_status) {
        final ProgressDialog progressDialog = new ProgressDialog(methods.getContext());
        progressDialog.show();

        manager.brokerCallWaitAppointment(invitation_id, invitation_status, new JudgeStatusObserver<AppointmentCallEntity>() {
            @Override
            public void onResponse(final ResponseEntity<AppointmentCallEntity> objectResponseEntity) {
                progressDialog.dismiss();
                // With a mobile number the user must confirm before dialling; with none, only a
                // toast is shown and the callback receives the data at once.
                if (!TextUtil.isEmpty(objectResponseEntity.getData().getMobile())) {
                    // Ask for confirmation before dialling the returned number
                    DeleteHintDialog dialog = new DeleteHintDialog(methods.getContext()) {
                        @Override
                        public void okViewClick() {
                            RingUp.getInstance().call(methods.getContext(), "tel:" + objectResponseEntity.getData().getMobile(),
                                    objectResponseEntity.getData().getMobile(), "");
                        }
                    };

                    // Back presses and outside touches do not close this dialog.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    // The callback is tied to dismissal rather than to okViewClick, so
                    // callWaitAppointment runs however the dialog closes, whether the user
                    // confirmed or not.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            callback.callWaitAppointment(objectResponseEntity.getData());
                        }
                    });
                    dialog.setOkText("确认拨打");
                    dialog.setContent("确认拨打" + objectResponseEntity.getData().getMobile() + "?");
                    dialog.show();
                } else {
                    ToastMessage.showToast("正在拨打请稍后...");
                    callback.callWaitAppointment(objectResponseEntity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<AppointmentCallEntity> entity) {
                // On failure the invitation id is posted under EVENT_CALL_FAILED before the toast
                // and the failure callback.
                EventBus.getDefault().post(invitation_id, EVENT_CALL_FAILED);
                To.toast(entity.getMsg());
                callback.callWaitAppointmentFailed(entity);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as brokerCallWaitAppointment for the by-code list, but with no status argument.
     * This confirm dialog keeps its default cancel behaviour, and a failure only shows a toast and
     * closes the progress dialog, with no event and no callback.
     */
    @Override
    public void brokerCallAppointmentByCode(String invitation_id) {
        final ProgressDialog progressDialog = new ProgressDialog(methods.getContext());
        progressDialog.show();

        manager.brokerCallAppointmentByCode(invitation_id, new JudgeStatusObserver<AppointmentCallEntity>() {
            @Override
            public void onResponse(final ResponseEntity<AppointmentCallEntity> objectResponseEntity) {
                progressDialog.dismiss();
                if (!TextUtil.isEmpty(objectResponseEntity.getData().getMobile())) {
                    DeleteHintDialog dialog = new DeleteHintDialog(methods.getContext()) {
                        @Override
                        public void okViewClick() {
                            RingUp.getInstance().call(methods.getContext(), "tel:" + objectResponseEntity.getData().getMobile(),
                                    objectResponseEntity.getData().getMobile(), "");
                        }
                    };

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            callback.callAppointmentByCode(objectResponseEntity.getData());
                        }
                    });

                    dialog.setOkText("确认拨打");
                    dialog.setContent("确认拨打" + objectResponseEntity.getData().getMobile() + "?");
                    dialog.show();
                } else {
                    ToastMessage.showToast("正在拨打请稍后...");
                    callback.callAppointmentByCode(objectResponseEntity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<AppointmentCallEntity> entity) {
                To.toast(entity.getMsg());
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Changes a waiting invitation's status. On success the new status is posted under
     * EVENT_WAIT_APPOINTMENT_MODIFY before the success callback runs; on failure only the server
     * message is shown.
     */
    @Override
    public void modifyBrokerAppointment(String invitation_id, final String invitation_status, String reinvition_content, String no_reinvition_reason) {
        methods.showProgressDialog();
        manager.modifyBrokerAppointment(invitation_id, invitation_status, reinvition_content, no_reinvition_reason, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> objectResponseEntity) {
                EventBus.getDefault().post(invitation_status, EVENT_WAIT_APPOINTMENT_MODIFY);
                methods.dismissProgressDialog();
                callback.modifyBrokerAppointmentSuc();
                To.toast("操作成功");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                To.toast(entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Keeps the observer's default error handling and then closes the progress dialog
                // opened above, which would otherwise stay on screen.
                super.onError(e);
                methods.dismissProgressDialog();
            }
        });
    }

    /**
     * By-code variant of modifyBrokerAppointment. It posts under the same
     * EVENT_WAIT_APPOINTMENT_MODIFY tag, and its success callback receives both the id and the new
     * status.
     */
    @Override
    public void modifyBrokerAppointmentByCode(final String invitation_id, final String invitation_status, String reinvition_content, String no_reinvition_reason) {
        methods.showProgressDialog();

        manager.modifyBrokerAppointmentByCode(invitation_id, invitation_status, reinvition_content, no_reinvition_reason, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> objectResponseEntity) {
                EventBus.getDefault().post(invitation_status, EVENT_WAIT_APPOINTMENT_MODIFY);
                methods.dismissProgressDialog();
                callback.modifyBrokerAppointmentByCodeSuc(invitation_id, invitation_status);
                To.toast("操作成功");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                To.toast(entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                methods.dismissProgressDialog();
            }
        });

    }

    /**
     * Asks for confirmation with the name and detail in the message. The delete request is sent
     * only from okViewClick, and success reports the id through delSuc.
     */
    @Override
    public void delAppointmentBroker(final String invitation_id, String name,
                                     String detail) {
        DeleteHintDialog dialog = new DeleteHintDialog(methods.getContext()) {
            @Override
            public void okViewClick() {
                manager.delAppointmentBroker(invitation_id, new JudgeStatusObserver<Object>() {
                    @Override
                    public void onResponse(ResponseEntity<Object> objectResponseEntity) {
                        callback.delSuc(invitation_id);
                    }

                    @Override
                    public void onFailure(ResponseEntity<Object> entity) {
                        To.toast(entity.getMsg());
                    }
                });
            }
        };
        dialog.setOkText("确认");
        dialog.setContent("确定删除：" + name + " " + detail + "？");
        dialog.show();

    }

    /**
     * Starts a call with no progress dialog and no confirmation. With a mobile number it dials at
     * once and then calls callAppointmentByCode; with none it only shows a toast and the callback
     * is not called.
     */
    @Override
    public void brokerCallAppointmentBy(String id, String invitation_status) {
        manager.brokerCallAppointmentByCode(id, invitation_status, new JudgeStatusObserver<AppointmentCallEntity>() {
            @Override
            public void onResponse(ResponseEntity<AppointmentCallEntity> entity) {
                if (!TextUtil.isEmpty(entity.getData().getMobile())) {
                    RingUp.getInstance().call(methods.getContext(), "tel:" + entity.getData().getMobile(),
                            entity.getData().getMobile(), "");
                    callback.callAppointmentByCode(entity.getData());
                } else {
                    ToastMessage.showToast("正在拨打请稍后...");
                }
            }

            @Override
            public void onFailure(ResponseEntity<AppointmentCallEntity> entity) {
                To.toast(entity.getMsg());
            }


        });
    }
}
