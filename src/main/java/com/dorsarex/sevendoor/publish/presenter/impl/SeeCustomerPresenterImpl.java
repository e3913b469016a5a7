/*
 * Presenter for the "see customer" (带看客户) screens: it turns each user action into a
 * BrokerReqManager request and sends the outcome to the view through ActivityAssistMethods, for
 * loading, error, empty and progress states, and through SeeCustomerCallback for the data. Adding
 * or modifying a customer runs in two stages: local images go up through UploadImagePresenterImpl
 * first, and only then is the customer request sent with the returned image ids. One progress
 * dialog covers both stages. Successful changes are also posted on the default EventBus under the
 * tag constants below, so other screens can react to the same change.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import android.text.TextUtils;

import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerListParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordParam;
import com.dorsarex.sevendoor.myself.bean.TrackingRecordEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.SeeCustomerCallback;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.PageEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.UploadImagePresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 带看客户
 */

public class SeeCustomerPresenterImpl implements SeeCustomerPresenter {

    /**
     * 添加跟进记录成功
     */
    public static final String EVENT_ADD_RECORD = "event_add_record";
    /**
     * 添加客户
     */
    public static final String EVENT_ADD_SEE_CUSTOMER = "event_add_see_customer";
    /**
     * 修改客户
     */
    public static final String EVENT_MODIFY_SEE_CUSTOMER = "event_modify_see_customer";
    /**
     * 完成带看客户
     */
    public static final String EVENT_COMPLETE_SEE_CUSTOMER = "event_complete_see_customer";
    /**
     * 跟进客户修改提醒
     */
    public static final String EVENT_MODIFY_RECORD_REMIND = "event_modify_record_remind";
    /**
     * Supplies the view states (loading, restore, empty, error, progress dialog) and the Context
     * used for image uploads.
     */
    private ActivityAssistMethods methods;
    /**
     * Receives the parsed results. Its onBack is called after every outcome of a list load.
     */
    private SeeCustomerCallback callback;
    private BrokerReqManager brokerReqManager;

    /**
     * Every presenter instance creates its own BrokerReqManager.
     */
    public SeeCustomerPresenterImpl(ActivityAssistMethods methods, SeeCustomerCallback callback) {
        this.methods = methods;
        this.callback = callback;
        brokerReqManager = new BrokerReqManager();
    }

    /**
     * Loads one page of customers. param.getPage() decides whether the result replaces the list or
     * is appended to it.
     */
    @Override
    public void loadSeeCustomerList(final boolean isLoaded, final SeeCustomerListParam param) {
        // The full loading view is shown only on a first load. A refresh or a load of more pages
        // keeps the current content on screen.
        if (!isLoaded) {
            methods.showLoading();
        }
        brokerReqManager.loadSeeCustomerList(param, new JudgeStatusObserver<PageEntity<SeeCustomerEntity>>() {
            @Override
            public void onResponse(ResponseEntity<PageEntity<SeeCustomerEntity>> entity) {
                methods.restore();
                callback.onBack();
                // On page 1 an empty result switches to the empty view instead of passing an empty
                // list on. For example, page 1 with 0 items shows the empty view, while page 1
                // with 5 items calls refreshRefundList.
                if (param.getPage() == 1) {
                    if (CommonUtil.isEmpty(entity.getData().getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshRefundList(entity.getData().getData());
                    }
                } else {
                    // Later pages are always appended, even when empty, so an empty page 3 just
                    // adds nothing.
                    callback.addMoreRefundList(entity.getData().getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                methods.showError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<SeeCustomerEntity>> entity) {
                methods.showError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();
            }
        });
    }

    /**
     * Saves a follow-up record, keeping the progress dialog up until the request ends.
     */
    @Override
    public void addSeeCustomerRecord(SeeCustomerRecordParam param) {
        methods.showProgressDialog();
        brokerReqManager.addSeeCustomerRecord(param, new JudgeStatusObserver<TrackingRecordEntity>() {
            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<TrackingRecordEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<TrackingRecordEntity> entity) {
                methods.dismissProgressDialog();
                callback.addSCRecordSuc(entity.getData());
                // After the callback gets the new record, EVENT_ADD_RECORD is posted as both the
                // payload and the tag.
                EventBus.getDefault().post(EVENT_ADD_RECORD, EVENT_ADD_RECORD);
            }
        });
    }

    /**
     * The dialog shown here stays up through both the upload and the add request. It is dismissed
     * only when the add request ends or the upload fails.
     */
    @Override
    public void addSeeCustomer(final SeeCustomerParam param, final List<String> list) {
        methods.showProgressDialog();
        // Once the upload finishes, the returned ids become the customer images and the add
        // request is sent. If no path is local, the uploader calls back with null, so
        // customer_images is set to null.
        UploadImagePresenter uploadImagePresenter = new UploadImagePresenterImpl(methods, new UploadImageCallbackImpl() {
            @Override
            public void getImageList(List<Integer> imageId, List<SubImages> subImages) {
                super.getImageList(imageId, subImages);
                param.setCustomer_images(imageId);
                performAddSeeCustomer(param);
            }

            @Override
            public void onError() {
                super.onError();
                methods.dismissProgressDialog();
            }
        });
        // isDialog is false because this presenter already owns the progress dialog. Otherwise the
        // uploader would close it before the customer request had finished.
        uploadImagePresenter.uploadImage(methods.getContext(), list, false);
    }

    /**
     * Second stage of addSeeCustomer. It must run only after the image ids have been set on param.
     */
    private void performAddSeeCustomer(SeeCustomerParam param) {
        brokerReqManager.addSeeCustomer(param, new JudgeStatusObserver<SeeCustomerParam>() {
            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<SeeCustomerParam> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("请填写正确");
            }

            @Override
            public void onResponse(ResponseEntity<SeeCustomerParam> entity) {
                methods.dismissProgressDialog();
                // The new customer's id from the server response is posted under
                // EVENT_ADD_SEE_CUSTOMER before the callback is told.
                EventBus.getDefault().post(entity.getData().getCustomer_id(), EVENT_ADD_SEE_CUSTOMER);
                callback.addSCSuc(entity.getData());
            }
        });
    }

    /**
     * Works like addSeeCustomer, but filePaths can mix network images that the customer already
     * has with new local ones, and the final id list must keep the order of filePaths.
     */
    @Override
    public void modifySeeCustomer(final SeeCustomerParam param, final List<String> filePaths) {
        methods.showProgressDialog();
        // 添加图片数据
        UploadImagePresenter uploadImagePresenter = new UploadImagePresenterImpl(methods, new UploadImageCallbackImpl() {
            @Override
            public void getImageList(List<Integer> imageId, List<SubImages> subImages) {
                super.getImageList(imageId, subImages);
                // 已有客户：网络图片沿用原有图片 id，本地图片按顺序取上传结果
                if (!TextUtils.isEmpty(param.getCustomer_id())) {
                    List<Integer> integerList = new ArrayList<>();
                    // i walks all paths and j walks only the upload results, which come back in
                    // the order of the local paths. For example, paths [http a, local x, https b,
                    // local y] with imageId [11, 12] give [id of a, 11, id of b, 12]. Ids of
                    // network images are found by matching the URL against param's image URLs and
                    // current image ids.
                    for (int i = 0, j = 0; i < filePaths.size(); i++) {
                        if (ImageDownloader.Scheme.ofUri(filePaths.get(i)) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(filePaths.get(i)) == ImageDownloader.Scheme.HTTPS) {
                            integerList.add(PublishPresenterImpl.getImagePathByUrl(filePaths.get(i), param.getImage_url(), param.getCustomer_images()));
                        } else {
                            integerList.add(imageId.get(j));
                            j++;
                        }
                    }
                    param.setCustomer_images(integerList);
                } else {
                    // A new customer has no existing images, so the uploaded ids are used as they
                    // are, which is null when nothing was uploaded.
                    param.setCustomer_images(imageId);
                }
                performModifySeeCustomer(param);
            }

            @Override
            public void onError() {
                super.onError();
                methods.dismissProgressDialog();
            }
        });
        uploadImagePresenter.uploadImage(methods.getContext(), filePaths, false);
    }

    /**
     * Second stage of modifySeeCustomer. The customer id posted on success comes from the request
     * param, not from the response.
     */
    private void performModifySeeCustomer(SeeCustomerParam param) {
        brokerReqManager.modifySeeCustomer(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                callback.modifySCSuc(entity.getData());
                EventBus.getDefault().post(param.getCustomer_id(), EVENT_MODIFY_SEE_CUSTOMER);
            }
        });
    }

    /**
     * Marks a visit as complete without any progress dialog. On success the whole param object is
     * posted under EVENT_COMPLETE_SEE_CUSTOMER.
     */
    @Override
    public void completeSeeCustomer(final SeeCustomerParam param) {
        brokerReqManager.completeSeeCustomer(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                To.toast("保存成功");
                EventBus.getDefault().post(param, EVENT_COMPLETE_SEE_CUSTOMER);
                callback.completeSCSuc(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }
        });
    }

    /**
     * Loads one customer's details behind the full loading view. A failure response leaves the
     * empty view on screen.
     */
    @Override
    public void seeCustomerDetail(String customerId) {
        methods.showLoading();
        brokerReqManager.seeCustomerDetail(customerId, new JudgeStatusObserver<SeeCustomerEntity>() {
            @Override
            public void onResponse(ResponseEntity<SeeCustomerEntity> entity) {
                methods.restore();
                callback.getSeeCustomerDetail(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<SeeCustomerEntity> entity) {
                methods.showEmpty();
            }
        });
    }

    /**
     * On success the callback is told first, then log_id is posted under
     * EVENT_MODIFY_RECORD_REMIND so other lists can update that record.
     */
    @Override
    public void modifyRemindStatus(final String log_id, boolean remind_status) {
        brokerReqManager.modifyRemindStatus(log_id, remind_status, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                callback.modifyRemindSuc();
                EventBus.getDefault().post(log_id, EVENT_MODIFY_RECORD_REMIND);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                To.toast("网络加载失败，请检查网络连接后重试");
            }
        });
    }

    /**
     * Loads the follow-up records for a customer without showing any loading state, and passes on
     * the page's list.
     */
    @Override
    public void loadSeeCustomerRecord(String customer_id) {
        brokerReqManager.loadSeeCustomerRecord(customer_id, new JudgeStatusObserver<PageEntity<SeeCustomerRecordEntity>>() {
            @Override
            public void onResponse(ResponseEntity<PageEntity<SeeCustomerRecordEntity>> entity) {
                callback.getSeeCustomerRecord(entity.getData().getList());
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<SeeCustomerRecordEntity>> entity) {

            }
        });
    }

    /**
     * Deletes a customer while the progress dialog is shown.
     */
    @Override
    public void deleteSeeCustomer(final String customer_id) {
        methods.showProgressDialog();

        brokerReqManager.deleteSeeCustomer(customer_id, new JudgeStatusObserver<PageEntity<SeeCustomerRecordEntity>>() {
            @Override
            public void onResponse(ResponseEntity<PageEntity<SeeCustomerRecordEntity>> entity) {
                methods.dismissProgressDialog();
                // The id is passed back so the view can remove that customer from its list.
                callback.delSuc(customer_id);
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<SeeCustomerRecordEntity>> entity) {
                methods.dismissProgressDialog();
            }
        });
    }
}
