/*
 * Presenter for the community activity, recruitment and talent screens. Each method sends one
 * request through its own BrokerReqManager and reports the outcome to the FragVallback, while
 * ActivityAssistMethods drives shared screen states such as the progress dialog and the
 * network-error view. List and sign-up requests subscribe with a JudgeStatusObserver and implement
 * only its onResponse and onFailure hooks. Detail, comment and statistics requests subscribe with
 * a plain rx Observer that receives the entity directly in onNext. The three detail requests show
 * the progress dialog before subscribing and dismiss it in both onNext and onError, so it closes
 * on success and on failure alike.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import com.dorsarex.sevendoor.commonality.base.ActApplyParams;
import com.dorsarex.sevendoor.commonality.base.ActInfoEntity;
import com.dorsarex.sevendoor.commonality.base.ActinfoParam;
import com.dorsarex.sevendoor.commonality.base.FenYeParams;
import com.dorsarex.sevendoor.commonality.base.FindActivityParams;
import com.dorsarex.sevendoor.commonality.base.FindTalentsParams;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.PositionInfoEntity;
import com.dorsarex.sevendoor.commonality.base.StatisticalParams;
import com.dorsarex.sevendoor.commonality.base.TalentsEntity;
import com.dorsarex.sevendoor.commonality.base.TalentsInfoParams;
import com.dorsarex.sevendoor.findnew.params.FindZhiweiParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.FragPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;

import java.util.List;

import rx.Observer;

public class FragpresenterImpl implements FragPresenter {


    /**
     * Host screen helpers through which this presenter shows and dismisses the progress dialog,
     * shows the network-error view and restores normal content.
     */
    private final ActivityAssistMethods methods;
    private BrokerReqManager brokerReqManager;
    private final FragVallback fragVallback;

    public FragpresenterImpl(ActivityAssistMethods methods, FragVallback fragVallback) {
        this.methods = methods;
        this.fragVallback = fragVallback;
        this.brokerReqManager = new BrokerReqManager();
    }

    @Override
    public void getfragitem(FindActivityParams activityParams) {
        // If the response is not a success, the view receives nothing, because onFailure is empty.
        brokerReqManager.getFragList( activityParams, new JudgeStatusObserver<List<ActiveEntity>>() {
            @Override
            public void onResponse( ResponseEntity<List<ActiveEntity>> holder) {
                fragVallback.getFragList(holder.getData());
            }

            @Override
            public void onFailure( ResponseEntity<List<ActiveEntity>> holder) {

            }

            @Override
            public void onError(Throwable e) {
                // The base JudgeStatusObserver error handling runs first and is kept; the
                // network-error view is shown after it.
                super.onError(e);
                methods.showNetworkError();
            }
        });
    }

    @Override
    public void getfragdetails(ActinfoParam actinfoParam) {
        // The dialog is shown before subscribing, and both terminal paths below dismiss it, so a
        // failed request does not leave it open.
        methods.showProgressDialog();
        brokerReqManager.getFragDetails( actinfoParam, new Observer<ActInfoEntity>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                methods.showNetworkError();
                // This toasts the message of this error.
                To.toast(e.getMessage());
                // Tells the callback that loading failed, after the dialog and the error UI have
                // been handled.
                fragVallback.CloneDetails();
            }

            @Override
            public void onNext(ActInfoEntity actInfoEntities) {
                methods.dismissProgressDialog();
                // restore() runs only on success, so after an error the network-error view set in
                // onError stays in place.
                methods.restore();
                fragVallback.FragDetails(actInfoEntities);
            }
        });
    }

    /**
     * 获取社区活动评论
     */
    @Override
    public void getFragComments(PinglunParams pinglunParams) {
        // Comments load without a progress dialog. An error only shows the network-error view, and
        // the callback is not called.
        brokerReqManager.getFragComments( pinglunParams, new Observer<PingLunListEntity>()  {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
            }

            @Override
            public void onNext(PingLunListEntity entity) {
                fragVallback.FragComments(entity);
            }
        });
    }

    /**
     * 报名
     */
    @Override
    public void getFragYes(ActApplyParams actApplyParams) {
        // onError is not overridden, so transport errors get only the base JudgeStatusObserver
        // handling. A non-success response toasts a fixed sign-up failure message instead.
        brokerReqManager.getFragYes( actApplyParams, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> holder) {
                // FragYes carries no data, so the view learns only that the sign-up succeeded.
                fragVallback.FragYes();
            }

            @Override
            public void onFailure( ResponseEntity<Object> holder) {
                To.toast("报名失败");
            }
        });
    }

    /**
     * 获取社区招聘信息
     */
    @Override
    public void getFragRecruit(FindZhiweiParams findZhiweiParams) {
        // Follows the same pattern as getfragitem: data goes to the callback, onFailure is empty,
        // and errors show the network-error view.
        brokerReqManager.getRecruit( findZhiweiParams, new JudgeStatusObserver<List<RecruitmentEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<RecruitmentEntity>> holder) {
                fragVallback.FragRecruit(holder.getData());
            }

            @Override
            public void onFailure(ResponseEntity<List<RecruitmentEntity>> holder) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                methods.showNetworkError();
            }
        });
    }

    @Override
    public void getFragRecruitData(TalentsInfoParams talentsInfoParams) {
        // Uses the same dialog bracketing as getfragdetails, but on error it shows no toast and
        // calls no callback.
        methods.showProgressDialog();
        brokerReqManager.getRecruitData( talentsInfoParams, new Observer<PositionInfoEntity>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                methods.showNetworkError();
            }

            @Override
            public void onNext(PositionInfoEntity positionInfoEntity) {
                methods.dismissProgressDialog();
                methods.restore();
                fragVallback.FragRecruitData(positionInfoEntity);
            }

        });
    }

    /**
     * 获取社区人才信息
     */
    @Override
    public void getTalents(FindTalentsParams findTalentsParams) {
        // Follows the same list pattern as getfragitem and delivers PositionEntity items to
        // FragTalents.
        brokerReqManager.getTragTalents( findTalentsParams, new JudgeStatusObserver<List<PositionEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<PositionEntity>> holder) {
                fragVallback.FragTalents(holder.getData());
            }

            @Override
            public void onFailure( ResponseEntity<List<PositionEntity>> holder) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                methods.showNetworkError();
            }
        });
    }

    /**
     * 获取社区人才详情
     */
    @Override
    public void getTalentsData(FenYeParams fenYeParams) {
        // Uses the same dialog bracketing as getFragRecruitData; only success reaches
        // FragTalentsData.
        methods.showProgressDialog();
        brokerReqManager.getTalentsData( fenYeParams, new Observer<TalentsEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                methods.showNetworkError();
            }

            @Override
            public void onNext(TalentsEntity talentsEntity) {
                methods.dismissProgressDialog();
                methods.restore();
                fragVallback.FragTalentsData(talentsEntity);
            }
        });
    }

    /**
     * 统计接口
     */
    @Override
    public void statistical(StatisticalParams statisticalParams) {
        // A plain Observer is used, so onNext calls Statistical() for any ResponseEntity
        // delivered, whatever its status, and errors are dropped with no UI feedback.
        brokerReqManager.Statistical(statisticalParams, new Observer<ResponseEntity<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseEntity<Object> holder) {
                fragVallback.Statistical();
            }
        });
    }
}
