/*
 * Requests customer, second-hand and rental listings and their details, plus comments, through a
 * BrokerReqManager, and forwards the results to FindCallback. List requests use
 * JudgeStatusObserver: data goes to the callback, a transport error shows the network error view,
 * and a failed status does nothing. Detail requests use a plain Observer around a progress dialog,
 * which is shown before the call and dismissed in onNext or onError, because onCompleted is empty.
 * Comment loading shows no dialog and ignores errors.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import com.dorsarex.sevendoor.commonality.base.HouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.HouseInfoParam;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.SecondHouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.ZhaoFangInfoEntity;
import com.dorsarex.sevendoor.findnew.params.ClientParams;
import com.dorsarex.sevendoor.findnew.params.TenementParams;
import com.dorsarex.sevendoor.findnew.params.TwoHouseParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.FindCallback;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.presenter.FindPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;

import java.util.List;

import rx.Observer;

/**
 * @Description: 找房
 */
public class FindPresenterImpl implements FindPresenter {

    /**
     * View helper used for the progress dialog, network error view and restore; callback receives
     * all successful data.
     */
    private ActivityAssistMethods methods;
    private FindCallback callback;
    private BrokerReqManager brokerReqManager;

    public FindPresenterImpl(ActivityAssistMethods methods, FindCallback callback) {
        this.methods = methods;
        this.callback = callback;
        brokerReqManager = new BrokerReqManager();
    }

    @Override
    public void loadClientList(ClientParams clientParams) {
        // The list is forwarded unchanged; any paging or empty handling is left to the callback.
        brokerReqManager.loadClientList(clientParams, new JudgeStatusObserver<List<CustomerEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<CustomerEntity>> entity) {
                callback.clientListSuc(entity.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Only transport errors reach the user; onFailure below is empty, so a failed
                // status gives neither a message nor a callback.
                methods.showNetworkError();
            }

            @Override
            public void onFailure(ResponseEntity<List<CustomerEntity>> entity) {

            }
        });
    }

    @Override
    public void loadClientDetail(com.dorsarex.sevendoor.findnew.activity.ClientParams clientParams) {
        // Shown before the request is made; it must be dismissed in both onNext and onError, since
        // nothing else closes it.
        methods.showProgressDialog();
        brokerReqManager.loadClientDetail(clientParams, new Observer<ZhaoFangInfoEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                methods.showNetworkError();
            }

            @Override
            public void onNext(ZhaoFangInfoEntity entity) {
                // Dismisses the dialog and restores the content view before handing data over, so
                // a network error view from an earlier try is cleared first.
                methods.dismissProgressDialog();
                methods.restore();
                callback.clientDetailSuc(entity);
            }
        });
    }

    @Override
    public void loadSecondHouseList(TwoHouseParams th) {
        brokerReqManager.loadSecondHouseList(th, new JudgeStatusObserver<List<SecondEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<SecondEntity>> entity) {
                callback.secondHouseListSuc(entity.getData());
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
            }

            @Override
            public void onFailure(ResponseEntity<List<SecondEntity>> entity) {

            }
        });
    }

    @Override
    public void loadSecondHouseDetail(HouseInfoParam housesId) {
        // Same dialog pattern as loadClientDetail, for a second-hand listing.
        methods.showProgressDialog();
        brokerReqManager.loadSecondHouseDetail(housesId, new Observer<SecondHouseInfoEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                methods.showNetworkError();
            }

            @Override
            public void onNext(SecondHouseInfoEntity entity) {
                methods.dismissProgressDialog();
                methods.restore();
                callback.secondDetailSuc(entity);
            }
        });
    }

    @Override
    public void loadRentHouseList(TenementParams th) {
        // Same status handling as the other list loaders: a failed status is ignored.
        brokerReqManager.loadRentHouseList(th, new JudgeStatusObserver<List<RentHouseEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<RentHouseEntity>> entity) {
                callback.rentHouseListSuc(entity.getData());
            }

            @Override
            public void onError(Throwable e) {
                methods.showNetworkError();
            }

            @Override
            public void onFailure(ResponseEntity<List<RentHouseEntity>> entity) {

            }
        });
    }

    @Override
    public void loadRentHouseDetail(HouseInfoParam housesId) {
        // Same dialog pattern as the other detail loaders, for a rental listing.
        methods.showProgressDialog();
        brokerReqManager.loadRentHouseDetail(housesId, new Observer<HouseInfoEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                methods.dismissProgressDialog();
                methods.showNetworkError();
            }

            @Override
            public void onNext(HouseInfoEntity entity) {
                methods.dismissProgressDialog();
                methods.restore();
                callback.rentDetailSuc(entity);
            }
        });
    }

    @Override
    public void findComment(PinglunParams power) {
        // No dialog is shown and onError is empty, so a failed comment load leaves the screen as
        // it was.
        brokerReqManager.findComment(power, new Observer<PingLunListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PingLunListEntity entity) {
                callback.commendSuc(entity);
            }
        });
    }
}
