/*
 * Sends the home screen's four requests through DecorateReqManager and reports results to a
 * HomeCodeCallback. Unlike the other presenters, it uses plain rx Observers, so onNext receives
 * every parsed response whatever its status. Only submitMen checks the status field; the number
 * code, home list and customer info handlers pass getData() straight on. Errors are reported per
 * request: a toast for the number code and submission, showNetworkError for the home list, and
 * only closing the dialog for customer info. onCompleted is empty in each, because onNext and
 * onError already do all the work.
 */
package com.dorsarex.sevendoor.decorate.presenter.impl;

import com.dorsarex.sevendoor.decorate.bean.CertificationBean;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.bean.HomeCodebean;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.decorate.bean.param.CusTomerParam;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallback;
import com.dorsarex.sevendoor.decorate.params.CertificationParams;
import com.dorsarex.sevendoor.decorate.params.HomeCodeParams;
import com.dorsarex.sevendoor.decorate.params.HomeListParams;
import com.dorsarex.sevendoor.decorate.presenter.MyHomePrsenterD;
import com.dorsarex.sevendoor.decorate.util.DecorateReqManager;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;

import java.util.List;

import rx.Observer;

public class MyHomeProsenterDImpl implements MyHomePrsenterD {


    /**
     * Set once in the constructor and shared by all four requests as their single result target.
     */
    private final HomeCodeCallback homeCodeCallback;
    private final DecorateReqManager decorateReqManager;
    private final ActivityAssistMethods methods;


    public MyHomeProsenterDImpl(ActivityAssistMethods methods, HomeCodeCallback homeCodeCallback) {
        this.methods = methods;
        this.homeCodeCallback = homeCodeCallback;
        decorateReqManager = new DecorateReqManager();
    }


    @Override
    public void getlodernumber(HomeCodeParams homeCodeParams) {
        // A failed request never reaches the callback; onError shows a toast.
        decorateReqManager.getNumberCode(homeCodeParams, new Observer<ResponseEntity<HomeCodebean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(ResponseEntity<HomeCodebean> responseEntity) {
                // No status check here, so a response with any status reaches the callback with
                // whatever data it carries.
                homeCodeCallback.getNumBerCode(responseEntity.getData());
            }
        });
    }

    @Override
    public void gethomelist(HomeListParams contactFragmentParams) {
        decorateReqManager.getHomeList(contactFragmentParams, new Observer<ResponseEntity<List<HomeListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This request reports a network error to the screen.
                methods.showNetworkError();
            }

            @Override
            public void onNext(ResponseEntity<List<HomeListBean>> homeListBean) {

                // As with the number code, the list is passed on without looking at the response
                // status.
                homeCodeCallback.getHomeList(homeListBean.getData());
            }
        });
    }

    /**
     * No dialog is shown; a request that errors shows a toast.
     */
    @Override
    public void submitMen(CertificationParams params) {
        decorateReqManager.submitMen(params, new Observer<ResponseEntity<CertificationBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("网络加载失败，请检查网络连接后重试");
            }

            @Override
            public void onNext(ResponseEntity<CertificationBean> certificationBean) {
                // Only a status equal to "100000" reaches SubmitMen; any other status toasts the
                // server message instead of calling the callback.
                if (certificationBean.getStatus().equals("100000")) {
                    homeCodeCallback.SubmitMen(certificationBean.getData());

                } else {
                    ToastUtils.show("" + certificationBean.getMsg());
                }
            }
        });
    }


    @Override
    public void customerinfo(CusTomerParam param, boolean isLoading) {
        // With isLoading false no dialog is shown, yet both handlers below still call
        // dismissProgressDialog.
        if (isLoading) {
            methods.showProgressDialog();
        }

        decorateReqManager.customerinfo(param, new Observer<ResponseEntity<CusTomerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error only closes the dialog; no toast and no callback, so the screen gets no
                // result for this request.
                methods.dismissProgressDialog();
            }

            @Override
            public void onNext(ResponseEntity<CusTomerBean> stringResponseEntity) {
                methods.dismissProgressDialog();
                // The dialog is closed before the callback runs, and the data is passed on without
                // a status check.
                homeCodeCallback.customerinfo(stringResponseEntity.getData());
            }
        });
    }
}
