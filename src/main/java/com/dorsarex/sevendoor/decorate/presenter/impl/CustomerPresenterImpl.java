/*
 * Loads a customer's detail counts through DecorateReqManager and passes the response data to
 * CustomerCallback.getCustomerDetailCount. The host's loading view is shown only for a first load,
 * and restore() runs in both onResponse and onFailure. A failure restores the view silently, with
 * no toast and no callback.
 */
package com.dorsarex.sevendoor.decorate.presenter.impl;

import com.dorsarex.sevendoor.decorate.bean.CustomerDetailCountEntity;
import com.dorsarex.sevendoor.decorate.callback.CustomerCallback;
import com.dorsarex.sevendoor.decorate.presenter.CustomerPresenter;
import com.dorsarex.sevendoor.decorate.util.DecorateReqManager;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;

public class CustomerPresenterImpl implements CustomerPresenter {

    private CustomerCallback callback;
    private DecorateReqManager manager;
    private ActivityAssistMethods methods;

    public CustomerPresenterImpl(ActivityAssistMethods methods, CustomerCallback callback) {
        this.methods = methods;
        this.callback = callback;
        manager = new DecorateReqManager();
    }

    @Override
    public void loadCustomerDetailCount(boolean isRefresh, String customerId, String type) {
        // A refresh (isRefresh true) skips the loading view, for example when a pull-to-refresh
        // indicator is already showing; restore() still runs afterwards either way.
        if (!isRefresh)
            methods.showLoading();
        manager.loadCustomerDetailCount(customerId, type, new JudgeStatusObserver<CustomerDetailCountEntity>() {
            @Override
            public void onResponse(ResponseEntity<CustomerDetailCountEntity> entity) {
                methods.restore();
                callback.getCustomerDetailCount(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<CustomerDetailCountEntity> entity) {
                // The callback is not told of the failure, so the screen keeps whatever counts it
                // had.
                methods.restore();
            }
        });
    }

}
