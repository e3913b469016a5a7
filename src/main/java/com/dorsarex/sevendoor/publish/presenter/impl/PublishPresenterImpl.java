/*
 * Runs the publish screens' create and edit requests and tells the view how they went. Each
 * listing method can first upload local images through UploadImagePresenterImpl, merge the
 * returned image ids into the request parameter, and then send it through the shared
 * BrokerReqManager. On success it reports to the PublishCallback and posts an event. The
 * ActivityAssistMethods instance supplies the Context and the progress dialog, which the publish
 * handlers dismiss when a request ends. Success events go out on org.simple.eventbus tagged with
 * the EVENT_* constants, and buildings are also posted to the greenrobot EventBus. Sold-out and
 * put-away changes first ask for confirmation in a DeleteHintDialog and only send the request
 * after the user confirms.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import android.text.TextUtils;

import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.BuildingEntity;
import com.dorsarex.sevendoor.publish.entity.CounselorEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.entity.WeatherEntity;
import com.dorsarex.sevendoor.publish.entity.param.ActiveParam;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.entity.param.CustomerParam;
import com.dorsarex.sevendoor.publish.entity.param.HouseParam;
import com.dorsarex.sevendoor.publish.entity.param.PositionParam;
import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;
import com.dorsarex.sevendoor.publish.entity.param.RentHouseParam;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class PublishPresenterImpl implements PublishPresenter {

    /**
     * Receives results for the view. The perform* methods reach it through this field, even when
     * the method that started the flow has a local variable with the same name.
     */
    private PublishCallback callback;
    /**
     * Supplies the Context for uploads and dialogs, and the progress dialog that publish calls
     * show and their handlers dismiss.
     */
    private ActivityAssistMethods methods;
    /**
     * One request manager per presenter; every request here except image uploads goes through it.
     */
    private BrokerReqManager brokerReqManager = new BrokerReqManager();
    //楼
    public static final String EVENT_BUILDING_ADD = "MyPublishPresenterImpl_building_add";
    /**
     * Each ADD/MODIFY pair is used as a tag for org.simple.eventbus posts after a successful save.
     * A subscriber must register with the same string to receive the payload, which is usually the
     * item's id.
     */
    public static final String EVENT_BUILDING_MODIFY = "MyPublishPresenterImpl_building_modify";

    //二手房
    public static final String EVENT_SECOND_HOUSE_ADD = "MyPublishPresenterImpl_second_house_add";
    public static final String EVENT_SECOND_HOUSE_MODIFY = "MyPublishPresenterImpl_second_house_modify";

    //意向 需求
    public static final String EVENT_CUSTOMER_ADD = "MyPublishPresenterImpl_customer_add";
    public static final String EVENT_CUSTOMER_MODIFY = "MyPublishPresenterImpl_customer_modify";

    //活动
    public static final String EVENT_ACTIVITY_ADD = "MyPublishPresenterImpl_activity_add";
    public static final String EVENT_ACTIVITY_MODIFY = "MyPublishPresenterImpl_activity_modify";

    //招聘
    public static final String EVENT_RECRUITMENT_ADD = "MyPublishPresenterImpl_recruitment_add";
    public static final String EVENT_RECRUITMENT_MODIFY = "MyPublishPresenterImpl_recruitment_modify";

    //求职
    public static final String EVENT_POSITION_ADD = "MyPublishPresenterImpl_position_add";
    public static final String EVENT_POSITION_MODIFY = "MyPublishPresenterImpl_position_modify";

    //求租
    public static final String EVENT_RENT_HOUSE_ADD = "MyPublishPresenterImpl_rent_house_add";
    public static final String EVENT_RENT_HOUSE_MODIFY = "MyPublishPresenterImpl_rent_house_modify";

    /**
     * Both arguments are stored as given; the presenter keeps no other per-screen state, so one
     * instance can serve repeated publish calls.
     */
    public PublishPresenterImpl(ActivityAssistMethods methods, PublishCallback callback) {
        this.callback = callback;
        this.methods = methods;
    }

    @Override
    public void loadFloorLabels() {
        // Loads the labels without a progress dialog. A failure only shows the generic network
        // toast (network load failed, check the connection and retry).
        brokerReqManager.loadFloorLabels(new rx.Observer<HouseLableEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(HouseLableEntity entity) {
                callback.getFloorLabels(entity);
            }
        });
    }

    @Override
    public void findConsultant(String search) {
        // The search string goes straight into the request, and onNext unwraps the ResponseEntity
        // so the callback gets only its data.
        brokerReqManager.findConsultant(search, new rx.Observer<ResponseEntity<CounselorEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(ResponseEntity<CounselorEntity> entity) {
                callback.getCounselor(entity.getData());
            }
        });
    }

    @Override
    public void publishBuilding(BuildingParam param, List<LouPanInfoEntity.DataEntity.HouseTypesEntity> doorModeParams) {
        // The dialog stays up until onError or onNext dismisses it; onCompleted does nothing.
        methods.showProgressDialog();
        brokerReqManager.publishBuilding(param, new rx.Observer<ResponseEntity<BuildingEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(ResponseEntity<BuildingEntity> entity) {
                methods.dismissProgressDialog();
                // Every house type gets the new building's id before it is sent, because addHouse
                // passes the entity on unchanged. For example, houses_id 42 becomes the string
                // "42" on each one.
                for (LouPanInfoEntity.DataEntity.HouseTypesEntity doorModeParam : doorModeParams) {
                    doorModeParam.setHouse_id(entity.getData().getHouses_id() + "");
                    // Each addHouse call runs on its own. publishBuildingSuc below fires without
                    // waiting for them, so a failed house type only shows its own toast.
                    addHouse(doorModeParam);
                }

                callback.publishBuildingSuc();
                // The building entity goes to greenrobot EventBus subscribers by type, while the
                // simple EventBus gets the new id as a string under EVENT_BUILDING_ADD.
                EventBus.getDefault().post(entity.getData());
                org.simple.eventbus.EventBus.getDefault().post(entity.getData().getHouses_id() + "", EVENT_BUILDING_ADD);
            }
        });
    }

    @Override
    public void modifyBuilding(final BuildingParam param, List<LouPanInfoEntity.DataEntity.HouseTypesEntity> doorModeParams) {
        methods.showProgressDialog();
        brokerReqManager.modifyBuilding(param, new rx.Observer<ResponseEntity<BuildingEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(ResponseEntity<BuildingEntity> entity) {
                // The dialog is dismissed before the house type requests start, so the screen is
                // free while they run.
                methods.dismissProgressDialog();
                for (LouPanInfoEntity.DataEntity.HouseTypesEntity doorModeParam : doorModeParams) {
                    doorModeParam.setHouse_id(entity.getData().getHouses_id() + "");
                    // Only house types without an id are new and get added. Existing ones get the
                    // building id set locally but are not sent again.
                    if (TextUtils.isEmpty(doorModeParam.getId())) {
                        addHouse(doorModeParam);
                    }
                }

                callback.publishBuildingSuc();
                EventBus.getDefault().post(entity.getData());
                // Unlike the add path, this event carries the id from the submitted param, not the
                // one from the response.
                org.simple.eventbus.EventBus.getDefault().post(param.getHouses_id(), EVENT_BUILDING_MODIFY);
            }
        });
    }

    /**
     * Sends without reacting to success. A failure shows a toast so the user knows the house type
     * was not saved.
     */
    @Override
    public void addHouse(LouPanInfoEntity.DataEntity.HouseTypesEntity doorModeParam) {
        brokerReqManager.addHouse(doorModeParam, new rx.Observer<ResponseEntity<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This toast is the only sign of a failed house type, because the building publish
                // has already reported success by the time this runs.
                ToastMessage.showToast("户型上传失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(ResponseEntity<Object> entity) {

            }
        });
    }

    @Override
    public void publishActive(final ActiveParam param, final List<String> paths) {
        methods.showProgressDialog();
        // This local callback hides the field only inside this method; it handles the upload
        // result, and performPublishActive then reports to the field. Unlike the house methods,
        // this method has no shortcut for an empty path list, so publishing always waits on the
        // uploader's getImageList.
        UploadImageCallbackImpl callback = new UploadImageCallbackImpl() {

            @Override
            public void getImageList(List<Integer> imageIds, List<SubImages> imageUrl) {
                super.getImageList(imageIds, imageUrl);
                // For a new activity, the uploaded ids replace the param's image ids, so it lists
                // exactly the images just uploaded.
                param.setImages_id(imageIds);
                performPublishActive(param);
            }

            @Override
            public void onError() {
                super.onError();
                // An upload failure ends the flow here: performPublishActive is never reached, so
                // this handler must dismiss the dialog.
                methods.dismissProgressDialog();
            }
        };
        UploadImagePresenterImpl presenter = new UploadImagePresenterImpl(methods, callback);
        presenter.uploadImage(methods.getContext(), paths, false);
    }

    /**
     * Expects the progress dialog to be showing and the image ids to be set on the param already.
     * Every outcome (error, failure status, success) dismisses the dialog.
     */
    public void performPublishActive(ActiveParam param) {
        brokerReqManager.publishActive(param, new JudgeStatusObserver<ActiveEntity>() {

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<ActiveEntity> entity) {
                methods.dismissProgressDialog();
                // A failure status shows the server's own message from the response instead of the
                // generic network text.
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<ActiveEntity> entity) {
                methods.dismissProgressDialog();
                // Here the tag is also the payload, so subscribers learn only that an activity was
                // added, not which one.
                org.simple.eventbus.EventBus.getDefault().post(EVENT_ACTIVITY_ADD, EVENT_ACTIVITY_ADD);
                callback.publishActiveSuc(entity.getData());
            }
        });
    }

    @Override
    public void modifyActivity(final ActiveParam param, final List<String> fileList) {
        methods.showProgressDialog();
        UploadImageCallbackImpl callback = new UploadImageCallbackImpl() {

            @Override
            public void getImageList(List<Integer> imageIds, List<SubImages> imageUrl) {
                super.getImageList(imageIds, imageUrl);
                //编辑的时候 已经上传图片的 不需要再上传
                if (!TextUtils.isEmpty(param.getId())) {

                    List<Integer> newImageIds = new ArrayList<>();
                    int j = 0;
                    for (int i = 0; i < fileList.size(); i++) {
                        //如果是网路地址 直接传id
                        if (ImageDownloader.Scheme.ofUri(fileList.get(i)) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(fileList.get(i)) == ImageDownloader.Scheme.HTTPS) {
                            // The URL is matched against the param's existing URL list; a URL not
                            // found there maps to 0.
                            int imageId = getImagePathByUrl(fileList.get(i), param.getImage_url_arr(), param.getImages_id());
                            newImageIds.add(imageId);
                        } else {
                            newImageIds.add(imageIds.get(j));
                            j++;
                        }
                    }
                    param.setImages_id(newImageIds);
                } else {
                    // For a new activity every path was uploaded, so the uploaded ids are used as
                    // they are.
                    param.setImages_id(imageIds);
                }

                performModifyActivity(param);
            }

            @Override
            public void onError() {
                super.onError();
                methods.dismissProgressDialog();
            }
        };
        UploadImagePresenterImpl presenter = new UploadImagePresenterImpl(methods, callback);
        presenter.uploadImage(methods.getContext(), fileList, false);
    }

    /**
     * Same handling as performPublishActive, but it posts the modify event instead of the add
     * event.
     */
    public void performModifyActivity(final ActiveParam param) {
        brokerReqManager.modifyActivity(param, new JudgeStatusObserver<ActiveEntity>() {

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<ActiveEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<ActiveEntity> entity) {
                methods.dismissProgressDialog();

                // The view gets publishActiveSuc for edits as well as for new activities; only a
                // param with an id also posts EVENT_ACTIVITY_MODIFY.
                callback.publishActiveSuc(entity.getData());
                if (!TextUtils.isEmpty(param.getId())) {
                    org.simple.eventbus.EventBus.getDefault().post(param.getId(), EVENT_ACTIVITY_MODIFY);
                }


            }
        });
    }

    @Override
    public void publishSecondHouse(final HouseParam param, final List<String> fileList) {
        methods.showProgressDialog();
        // When CommonUtil.isEmpty reports no images, the upload step is skipped and the listing is
        // sent with whatever image ids the param already holds.
        if (CommonUtil.isEmpty(fileList)) {
            performPublishSecondHouse(param);
            return;
        }
        // This local callback hides the field inside this method; performPublishSecondHouse
        // reports to the field.
        UploadImageCallbackImpl callback = new UploadImageCallbackImpl() {

            @Override
            public void getImageList(List<Integer> imageIds, List<SubImages> imageUrl) {
                super.getImageList(imageIds, imageUrl);
                //编辑的时候 已经上传图片的 不需要再上传
                if (!TextUtils.isEmpty(param.getId())) {

                    List<Integer> newImageIds = new ArrayList<>();
                    int j = 0;
                    // Same merge as in modifyActivity, with house_image_url and house_image_id as
                    // the parallel lists of existing images.
                    for (int i = 0; i < fileList.size(); i++) {
                        //如果是网路地址 直接传id
                        if (ImageDownloader.Scheme.ofUri(fileList.get(i)) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(fileList.get(i)) == ImageDownloader.Scheme.HTTPS) {
                            int imageId = getImagePathByUrl(fileList.get(i), param.getHouse_image_url(), param.getHouse_image_id());
                            newImageIds.add(imageId);
                        } else {
                            newImageIds.add(imageIds.get(j));
                            j++;
                        }
                    }
                    param.setHouse_image_id(newImageIds);
                } else {
                    param.setHouse_image_id(imageIds);
                }

                performPublishSecondHouse(param);
            }

            @Override
            public void onError() {
                super.onError();
                methods.dismissProgressDialog();
            }
        };
        UploadImagePresenterImpl presenter = new UploadImagePresenterImpl(methods, callback);
        presenter.uploadImage(methods.getContext(), fileList, false);
    }

    public void performPublishSecondHouse(final HouseParam param) {
        brokerReqManager.publishSecondHouse(param, new JudgeStatusObserver<SecondEntity>() {

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<SecondEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<SecondEntity> entity) {
                methods.dismissProgressDialog();
                callback.publishSecondHouseSuc(entity.getData());
                // An id on the param means an edit, so the modify event repeats that id. Otherwise
                // the new id comes from the response's latest_id.
                if (!TextUtils.isEmpty(param.getId())) {
                    org.simple.eventbus.EventBus.getDefault().post(param.getId(), EVENT_SECOND_HOUSE_MODIFY);
                } else {
                    org.simple.eventbus.EventBus.getDefault().post(entity.getData().getLatest_id(), EVENT_SECOND_HOUSE_ADD);
                }


            }
        });
    }

    @Override
    public void publishPosition(PositionParam param) {
        // is_show is set to "0" on every position publish, replacing any value the caller set.
        if (param != null) {
            param.setIs_show("0");
        }
        // This method does not show the progress dialog, but each of its handlers still dismisses
        // it.
        brokerReqManager.publishPosition(param, new JudgeStatusObserver<PositionEntity>() {

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PositionEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<PositionEntity> entity) {
                methods.dismissProgressDialog();
                callback.publishPositionSuc(entity.getData());
                // The add event carries the new record's vitae_id from the response.
                org.simple.eventbus.EventBus.getDefault().post(entity.getData().getVitae_id(), EVENT_POSITION_ADD);

            }
        });
    }

    @Override
    public void modifyPosition(final PositionParam param) {
        // Same is_show override as publishPosition before the edit is sent.
        if (param != null) {
            param.setIs_show("0");
        }
        brokerReqManager.modifyPosition(param, new JudgeStatusObserver<PositionEntity>() {

            @Override
            public void onError(Throwable e) {

                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PositionEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<PositionEntity> entity) {
                methods.dismissProgressDialog();
                callback.publishPositionSuc(entity.getData());
                // The view callback runs for every success; the modify event is posted only when
                // the param carries an id.
                if (!TextUtils.isEmpty(param.getId())) {
                    org.simple.eventbus.EventBus.getDefault().post(param.getId(), EVENT_POSITION_MODIFY);
                }
            }
        });
    }

    @Override
    public void publishRecruitment(RecruitmentParam param) {
        // As with positions, no dialog is shown here, but every handler dismisses it.
        brokerReqManager.publishRecruitment(param, new JudgeStatusObserver<RecruitmentEntity>() {

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<RecruitmentEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<RecruitmentEntity> entity) {
                methods.dismissProgressDialog();
                callback.publishRecruitmentSuc(entity.getData());
                // The add event's payload is the response's status value, not an id.
                org.simple.eventbus.EventBus.getDefault().post(entity.getData().getStatus(), EVENT_RECRUITMENT_ADD);
            }
        });
    }

    @Override
    public void modifyRecruitment(final RecruitmentParam param) {
        brokerReqManager.modifyRecruitment(param, new JudgeStatusObserver<RecruitmentEntity>() {

            @Override
            public void onError(Throwable e) {

                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<RecruitmentEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<RecruitmentEntity> entity) {
                methods.dismissProgressDialog();
                callback.publishRecruitmentSuc(entity.getData());
                // Only an edit with a non-empty id posts EVENT_RECRUITMENT_MODIFY.
                if (!TextUtils.isEmpty(param.getId())) {
                    org.simple.eventbus.EventBus.getDefault().post(param.getId(), EVENT_RECRUITMENT_MODIFY);
                }
            }
        });
    }

    @Override
    public void publishCustomer(final CustomerParam param) {
        brokerReqManager.publishCustomer(param, new JudgeStatusObserver<CustomerEntity>() {

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<CustomerEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<CustomerEntity> entity) {
                methods.dismissProgressDialog();
                callback.publishCustomerSuc(entity.getData());
                // Customer ids are numbers, so an edit is recognised by an id above zero rather
                // than an empty string. Both ids become strings before posting; for example, 7
                // becomes "7".
                if (param.getId() > 0) {
                    org.simple.eventbus.EventBus.getDefault().post(param.getId() + "", EVENT_CUSTOMER_MODIFY);
                } else {
                    org.simple.eventbus.EventBus.getDefault().post(entity.getData().getLatest_id() + "", EVENT_CUSTOMER_ADD);
                }

            }
        });
    }

    @Override
    public void publishRentHouse(RentHouseParam param, final List<String> fileList) {
        methods.showProgressDialog();
        // As with second-hand houses, an empty image list skips the upload and publishes directly.
        if (CommonUtil.isEmpty(fileList)) {
            performPublishRentHouse(param);
            return;
        }
        // This local callback hides the field inside this method; performPublishRentHouse reports
        // to the field once the merged ids are set.
        UploadImageCallbackImpl callback = new UploadImageCallbackImpl() {

            @Override
            public void getImageList(List<Integer> imageIds, List<SubImages> imageUrl) {
                super.getImageList(imageIds, imageUrl);
                //编辑的时候 已经上传图片的 不需要再上传
                if (!TextUtils.isEmpty(param.getId())) {

                    List<Integer> newImageIds = new ArrayList<>();
                    int j = 0;
                    for (int i = 0; i < fileList.size(); i++) {
                        //如果是网路地址 直接传id
                        if (ImageDownloader.Scheme.ofUri(fileList.get(i)) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(fileList.get(i)) == ImageDownloader.Scheme.HTTPS) {
                            // Same merge as above, using the rent param's house_image_url and
                            // house_image_id as the existing parallel lists.
                            int imageId = getImagePathByUrl(fileList.get(i), param.getHouse_image_url(), param.getHouse_image_id());
                            newImageIds.add(imageId);
                        } else {
                            newImageIds.add(imageIds.get(j));
                            j++;
                        }
                    }
                    param.setHouse_image_id(newImageIds);
                } else {
                    param.setHouse_image_id(imageIds);
                }
                performPublishRentHouse(param);
            }

            @Override
            public void onError() {
                super.onError();
                methods.dismissProgressDialog();
            }
        };
        UploadImagePresenterImpl presenter = new UploadImagePresenterImpl(methods, callback);
        presenter.uploadImage(methods.getContext(), fileList, false);
    }

    /**
     * Finds an existing image id by matching its URL against mList and returning the id at the
     * same index, so mList and imageIds must be parallel lists. The first match wins, and 0 comes
     * back when the URL is absent.
     */
    public static int getImagePathByUrl(String imgUrl, List<String> mList, List<Integer> imageIds) {
        for (int i = 0; i < mList.size(); i++) {
            if (imgUrl.equals(mList.get(i))) {
                return imageIds.get(i);
            }
        }

        return 0;
    }

    /**
     * String-id version of getImagePathByUrl with the same parallel-list rule; a missing URL gives
     * an empty string.
     */
    public static String getImagePathByStrUrl(String imgUrl, List<String> mList, List<String> imageIds) {
        for (int i = 0; i < mList.size(); i++) {
            if (imgUrl.equals(mList.get(i))) {
                return imageIds.get(i);
            }
        }

        return "";
    }

    /**
     * lat is passed on unchanged. Neither handler touches the progress dialog, and a failure
     * status shows a weather-specific toast (failed to get weather) instead of the server message.
     */
    @Override
    public void getWeather(String lat) {
        brokerReqManager.getWeather(lat, new JudgeStatusObserver<WeatherEntity>() {
            @Override
            public void onError(Throwable e) {
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onResponse(ResponseEntity<WeatherEntity> entity) {
                callback.getWeatherSuc(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<WeatherEntity> entity) {
                ToastMessage.showToast("获取天气失败");
            }
        });
    }

    /**
     * Reached from publishRentHouse either directly, when there are no images, or after the upload
     * merge. Like the other publish handlers, it dismisses the dialog on every outcome.
     */
    private void performPublishRentHouse(RentHouseParam param) {
        brokerReqManager.publishRentHouse(param, new JudgeStatusObserver<RentHouseEntity>() {

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                ToastMessage.showToast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<RentHouseEntity> entity) {
                methods.dismissProgressDialog();
                ToastMessage.showToast(entity.getMsg());
            }

            @Override
            public void onResponse(ResponseEntity<RentHouseEntity> entity) {
                methods.dismissProgressDialog();
                callback.publishRentHouseSuc(entity.getData());
                // An edit posts the param's id under the modify tag; a new listing posts the
                // response's latest_id under the add tag.
                if (!TextUtils.isEmpty(param.getId())) {
                    org.simple.eventbus.EventBus.getDefault().post(param.getId(), EVENT_RENT_HOUSE_MODIFY);
                } else {
                    org.simple.eventbus.EventBus.getDefault().post(entity.getData().getLatest_id(), EVENT_RENT_HOUSE_ADD);
                }


            }
        });
    }

    @Override
    public void updateBuildingSoldOut(final String id) {
        // Nothing is sent until the user confirms; only okViewClick starts the request.
        DeleteHintDialog dialog = new DeleteHintDialog(methods.getContext()) {
            @Override
            public void okViewClick() {
                performDelUpdateBuildingSoldOut(id);
            }
        };
        dialog.setContent("确定下架该楼盘？");
        dialog.show();

    }

    /**
     * Success shows a toast and notifies the view. No event is posted and no progress dialog is
     * used.
     */
    private void performDelUpdateBuildingSoldOut(String id) {
        brokerReqManager.updateBuildingSoldOut(id, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                To.toast("下架成功");
                callback.buildingSoldOutSuc();
            }

            @Override
            public void onError(Throwable e) {
                To.toast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                // A failure status is handled like a network error; onError does not use its
                // argument, so passing null just shows the same toast.
                onError(null);
            }
        });
    }

    /**
     * 上架楼盘
     */
    @Override
    public void updateBuildingPutAway(final String id) {
        // Same confirm-then-send flow as updateBuildingSoldOut.
        DeleteHintDialog dialog = new DeleteHintDialog(methods.getContext()) {
            @Override
            public void okViewClick() {
                performDelUpdateBuildingPutAway(id);
            }
        };
        // The prompt tells the user that putting the building back on sale is submitted for review
        // and goes live automatically after approval.
        dialog.setContent("楼盘上架需要审核，审核成功后将自动上架，是否提交上架审核？");
        dialog.show();
    }

    private void performDelUpdateBuildingPutAway(String id) {
        // Same shape as the sold-out request: a toast and buildingPubAwaySuc on success, and the
        // network toast for both kinds of failure.
        brokerReqManager.updateBuildingPutAway(id, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                To.toast("上架成功");
                callback.buildingPubAwaySuc();
            }

            @Override
            public void onError(Throwable e) {
                To.toast("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                onError(null);
            }
        });
    }

}
