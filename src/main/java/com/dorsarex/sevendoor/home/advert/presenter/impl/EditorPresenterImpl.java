/*
 * Sends each request for the advert editor through one BrokerReqManager and hands each reply to
 * the EditorCallback given at construction. Every public method starts a single request and passes
 * an anonymous JudgeStatusObserver whose onResponse forwards entity.getData(), or nothing, to one
 * fixed callback method. Failure handling is split: the publish-style methods and publishGetPeople
 * toast the payload's getMsg(), getCode and publishSuccess toast the entity's own getMsg(), and
 * the rest leave onFailure empty. The callback has to be ready to receive data before any of these
 * methods is called, since each reply goes straight into it.
 */
package com.dorsarex.sevendoor.home.advert.presenter.impl;

import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamGetBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamParams;
import com.dorsarex.sevendoor.home.advert.bean.MyteamMessageBean;
import com.dorsarex.sevendoor.home.advert.bean.PayParams;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessParams;
import com.dorsarex.sevendoor.home.advert.bean.TopupBean;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.presenter.EditorPresenter;
import com.dorsarex.sevendoor.home.bean.EditorBuildingBean;
import com.dorsarex.sevendoor.home.bean.EditorHotBean;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.home.bean.SystemPeopleBean;
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;

import java.util.List;

/**
 * 编辑广告的实现类
 */

public class EditorPresenterImpl implements EditorPresenter{
    private ActivityAssistMethods methods;
    /**
     * Receives the result of every request; some callback methods are shared by more than one
     * request, so the callback cannot tell from the call alone which request answered.
     */
    private EditorCallback callback;
    /**
     * One request manager, created in the constructor and reused by every method here; requests
     * are not tied to one another, so several can be in flight at once.
     */
    private BrokerReqManager brokerReqManager;

    /**
     * Only stores the two arguments and builds the manager; no request is sent until a presenter
     * method is called.
     */
    public EditorPresenterImpl(ActivityAssistMethods methods, EditorCallback callback) {
        this.methods = methods;
        this.callback = callback;
        brokerReqManager = new BrokerReqManager();
    }

    @Override
    public void optionalBuilding() {
        brokerReqManager.optionalBuilding(new JudgeStatusObserver<List<EditorBuildingBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<EditorBuildingBean>> entity) {
                // The list from the reply is passed on as it is; no filtering, copying or empty
                // check happens here.
                callback.optionalBuilding(entity.getData());
            }

            // Failure is ignored: the callback is not called, so the view gets no signal and keeps
            // whatever it showed before.
            @Override
            public void onFailure(ResponseEntity<List<EditorBuildingBean>> entity) {

            }
        });
    }

    @Override
    public void editorShare(String mid) {
        brokerReqManager.editorShare(mid, new JudgeStatusObserver<EditorShareBean>() {
            @Override
            public void onResponse(ResponseEntity<EditorShareBean> entity) {
                // The share-editing data for the given mid goes to editorShare unchanged.
                callback.editorShare(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<EditorShareBean> entity) {

            }
        });
    }

    @Override
    public void configTop(String key) {
        // The presenter method is configTop, but the manager call and the callback method are both
        // configTopup.
        brokerReqManager.configTopup(key, new JudgeStatusObserver<TopupBean>() {
            @Override
            public void onResponse(ResponseEntity<TopupBean> entity) {
                callback.configTopup(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<TopupBean> entity) {

            }
        });
    }

    @Override
    public void payTop(PayParams payParams) {
        brokerReqManager.payTop(payParams, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                // The untyped payload is reduced to text: toString() and then trim(), so a payload
                // whose toString() is " abc " reaches payTop as "abc".
                callback.payTop(entity.getData().toString().trim());
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {

            }
        });
    }

    @Override
    public void publishShape(EditorShareParams editorShareParams) {
        brokerReqManager.publishShape(editorShareParams, new JudgeStatusObserver<PaySuccessBean>() {
            @Override
            public void onResponse(ResponseEntity<PaySuccessBean> entity) {
                // Success hands the PaySuccessBean to publishShape; the same bean type is returned
                // by all the publish methods below.
                callback.publishShape(entity.getData());
            }
            @Override
            public void onFailure(ResponseEntity<PaySuccessBean> entity) {

                // The message comes from the failure payload, not from the entity; appending ""
                // means a null message is shown as the text "null" instead of passing null to the
                // toast.
                To.toast(entity.getData().getMsg()+"");
            }
        });
    }

    @Override
    public void undorFloor(String mid) {
        // Sends the request with underFloor and reports through unDorFloorCallback, the same
        // callback undorFloors uses, so both replies land in one place.
        brokerReqManager.underFloor(mid, new JudgeStatusObserver<List<EditorUndorBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<EditorUndorBean>> entity) {
                callback.unDorFloorCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<EditorUndorBean>> entity) {

            }
        });
    }

    @Override
    public void editorSystem(String mid) {
        // Returns the same EditorShareBean type as editorShare but reports through
        // editorSystemCallback, keeping the two screens' data apart.
        brokerReqManager.editorSystem(mid, new JudgeStatusObserver<EditorShareBean>() {
            @Override
            public void onResponse(ResponseEntity<EditorShareBean> entity) {
                callback.editorSystemCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<EditorShareBean> entity) {

            }
        });
    }

    @Override
    public void systemPeople(List<String> list_id) {
        // The id list is handed to the manager as given; the reply list goes to
        // systemPeopleCallback without any matching against the ids.
        brokerReqManager.systemPeople(list_id, new JudgeStatusObserver<List<SystemPeopleBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<SystemPeopleBean>> entity) {
                callback.systemPeopleCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<SystemPeopleBean>> entity) {

            }
        });
    }

    @Override
    public void editorHot(String mid) {
        brokerReqManager.editorHot(mid, new JudgeStatusObserver<EditorHotBean>() {
            @Override
            public void onResponse(ResponseEntity<EditorHotBean> entity) {
                // The hot-spot editing data for mid goes to editorHotCallback unchanged.
                callback.editorHotCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<EditorHotBean> entity) {

            }
        });
    }

    @Override
    public void publishHot(EditorHotParams editorHotParams) {
        brokerReqManager.publishHot(editorHotParams, new JudgeStatusObserver<PaySuccessBean>() {
            @Override
            public void onResponse(ResponseEntity<PaySuccessBean> entity) {
                // Success goes to publishHotCallback; failure below shows the payload message as
                // in publishShape.
                callback.publishHotCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<PaySuccessBean> entity) {
                To.toast(entity.getData().getMsg()+"");
            }
        });
    }

    @Override
    public void publishBanner(EditorBannerParams editorBannerParams) {
        brokerReqManager.publishBanner(editorBannerParams, new JudgeStatusObserver<PaySuccessBean>() {
            @Override
            public void onResponse(ResponseEntity<PaySuccessBean> entity) {
                // Success goes to publishBannerCallback.
                callback.publishBannerCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<PaySuccessBean> entity) {

                To.toast(entity.getData().getMsg()+"");
            }
        });
    }

    @Override
    public void publishStart(EditorStartBannerParams editorStartBannerParams) {
        brokerReqManager.publishStart(editorStartBannerParams, new JudgeStatusObserver<PaySuccessBean>() {
            @Override
            public void onResponse(ResponseEntity<PaySuccessBean> entity) {
                // Success goes to the callback's publishStart.
                callback.publishStart(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<PaySuccessBean> entity) {
                To.toast(entity.getData().getMsg()+"");
            }
        });
    }

    @Override
    public void publishSystem(EditorSystemParams editorSystemParams) {
        brokerReqManager.publishSystem(editorSystemParams, new JudgeStatusObserver<PaySuccessBean>() {
            @Override
            public void onResponse(ResponseEntity<PaySuccessBean> entity) {
                // Success goes to the callback's publishSystem.
                callback.publishSystem(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<PaySuccessBean> entity) {

                To.toast(entity.getData().getMsg()+"");
            }
        });
    }

    @Override
    public void getCode(String phone, String type) {
        // phone and type are passed through unchanged; this method applies no format check.
        brokerReqManager.getVerifyCode(phone, type, new JudgeStatusObserver<YanzhengEntity.DataEntity>() {
            @Override
            public void onResponse(ResponseEntity<YanzhengEntity.DataEntity> entity) {
                // The callback receives the data before the confirmation toast is shown.
                callback.getCodeCallback(entity.getData());
                // Fixed toast text meaning "verification code sent successfully", shown on every
                // onResponse whatever the payload holds.
                To.toast("验证码发送成功");
            }

            @Override
            public void onFailure(ResponseEntity<YanzhengEntity.DataEntity> entity) {

                // Unlike the publish methods, the message here is read from the entity itself, not
                // from its data.
                To.toast(entity.getMsg()+"");
            }
        });
    }

    @Override
    public void publishSuccess(PaySuccessParams paySuccessParams) {
        // The payload of this reply is never read; only the fact that onResponse ran is reported.
        brokerReqManager.publishSuccess(paySuccessParams, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                // No argument: publishSuccess works as a plain completion signal, and the
                // agentStatus overloads reuse it.
                callback.publishSuccess();
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {

                // The entity's message is passed without the + "" used in the other toasts.
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void consulTant(String housingId) {
        // The housing id is sent as is; the consultant list arrives at the callback's getPeople.
        brokerReqManager.consulTant(housingId, new JudgeStatusObserver<List<TaskCounselorEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<TaskCounselorEntity>> entity) {
                callback.getPeople(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<TaskCounselorEntity>> entity) {

            }
        });
    }

    @Override
    public void publishGetPeople(GetPeopleParams getPeopleParams) {
        brokerReqManager.publishGetPeople(getPeopleParams, new JudgeStatusObserver<PaySuccessBean>() {
            @Override
            public void onResponse(ResponseEntity<PaySuccessBean> entity) {
                callback.publishSystem(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<PaySuccessBean> entity) {
                To.toast(entity.getData().getMsg()+"");
            }
        });
    }

    @Override
    public void getBudingId(String housing_id) {
        // This overload and getBudingId(UserId, AppointId) both report through getBudingIdCallback
        // with the same List<MyTeamGetBean> type.
        brokerReqManager.getBudingId(housing_id, new JudgeStatusObserver<List<MyTeamGetBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<MyTeamGetBean>> entity) {
                callback.getBudingIdCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<MyTeamGetBean>> entity) {

            }
        });
    }

    @Override
    public void myTeamMessage(MyTeamParams myTeamParams) {
        brokerReqManager.myTeamMessage(myTeamParams, new JudgeStatusObserver<MyteamMessageBean>() {
            @Override
            public void onResponse(ResponseEntity<MyteamMessageBean> entity) {
                // The team message bean goes to myTeamMessageCallback unchanged.
                callback.myTeamMessageCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<MyteamMessageBean> entity) {

            }
        });
    }

    @Override
    public void getMessageList(String user_id) {
        // Note the manager method is mYMessageList; both getMessageList overloads end in
        // getMessageCallback.
        brokerReqManager.mYMessageList(user_id, new JudgeStatusObserver<List<MyMessageListBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<MyMessageListBean>> entity) {
                callback.getMessageCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<MyMessageListBean>> entity) {

            }
        });
    }

    @Override
    public void agentStatus(String AppoIntId, String isAppoint) {
        // The reply body is ignored; success is reported through the shared publishSuccess
        // callback.
        brokerReqManager.agentStatus(AppoIntId, isAppoint, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {

                // A finished agentStatus call looks the same to the callback as a finished
                // publishSuccess request.
                callback.publishSuccess();
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {

            }
        });
    }

    @Override
    public void undorFloors(String mid) {
        // Uses underFloors instead of underFloor, but reports through the same unDorFloorCallback
        // as undorFloor.
        brokerReqManager.underFloors(mid, new JudgeStatusObserver<List<EditorUndorBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<EditorUndorBean>> entity) {
                callback.unDorFloorCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<EditorUndorBean>> entity) {

            }
        });
    }

    @Override
    public void getBudingId(String UserId, String AppointId) {
        // The two-argument form sends UserId and AppointId together; its result has the same shape
        // as the one-argument form.
        brokerReqManager.getBudingId(UserId, AppointId, new JudgeStatusObserver<List<MyTeamGetBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<MyTeamGetBean>> entity) {
                callback.getBudingIdCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<MyTeamGetBean>> entity) {

            }
        });
    }

    @Override
    public void agentStatus(String UserId, String AppointId, String vr_url) {
        // Same as the two-argument agentStatus, but it also sends vr_url; the result again reaches
        // publishSuccess with no data.
        brokerReqManager.agentStatus(UserId, AppointId, vr_url, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {

                callback.publishSuccess();
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {

            }
        });
    }

    @Override
    public void getMessageList(String UserId, String string) {

        // The extra string is passed to the two-argument mYMessageList; the reply goes to the same
        // getMessageCallback as the one-argument form.
        brokerReqManager.mYMessageList(UserId,string, new JudgeStatusObserver<List<MyMessageListBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<MyMessageListBean>> entity) {
                callback.getMessageCallback(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<MyMessageListBean>> entity) {

            }
        });
    }
}
