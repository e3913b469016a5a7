/*
 * Runs company up, company down and counselor removal through DecorateReqManager, each behind a
 * progress dialog from the ActivityAssistMethods host. Every call shows the dialog first and
 * dismisses it in both onResponse and onFailure of its JudgeStatusObserver, so the dialog closes
 * whichever way the request ends. onResponse reports the same id the method was called with to
 * CompanyCallback; onFailure only toasts the response message and leaves the callback untouched.
 * All three fields are set once in the constructor.
 */
package com.dorsarex.sevendoor.decorate.presenter.impl;

import com.dorsarex.sevendoor.decorate.callback.CompanyCallback;
import com.dorsarex.sevendoor.decorate.presenter.CompanyPresenter;
import com.dorsarex.sevendoor.decorate.util.DecorateReqManager;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;

public class CompanyPresenterImpl implements CompanyPresenter {

    private CompanyCallback callback;
    private DecorateReqManager manager;
    private ActivityAssistMethods methods;

    public CompanyPresenterImpl(ActivityAssistMethods methods, CompanyCallback callback) {
        this.methods = methods;
        this.callback = callback;
        // Each presenter builds its own request manager instead of receiving one.
        manager = new DecorateReqManager();
    }

    @Override
    public void companyUp(final String id) {
        methods.showProgressDialog();
        // The id parameter is final so the anonymous observer can hand it back in upSuc.
        manager.companyUp(id, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                callback.upSuc(id);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void companyDown(final String id) {
        methods.showProgressDialog();
        manager.companyDown(id, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                // The callback receives the caller's id, not data from the response, since the
                // response body is typed as Object.
                callback.downSuc(id);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void removeCounselor(String companyId, final String counselor_id) {
        methods.showProgressDialog();
        manager.removeCounselor(companyId, counselor_id, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                callback.removeCounselorSuc(counselor_id);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                // Here the toast is shown before the dialog is dismissed, the reverse of the two
                // methods above.
                To.toast(entity.getMsg());
                methods.dismissProgressDialog();
            }
        });
    }

}
