/*
 * Presenter for wallet actions. It currently deletes a bank card through BrokerReqManager while a
 * progress dialog covers the request, then reports the result to WalletCallback.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.WalletCallback;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.WalletPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;

public class WalletPresenterImpl implements WalletPresenter {
    private ActivityAssistMethods methods;
    private WalletCallback callback;
    private BrokerReqManager brokerReqManager;
    public WalletPresenterImpl(ActivityAssistMethods methods, WalletCallback callback) {
        this.methods = methods;
        this.callback = callback;
        brokerReqManager = new BrokerReqManager();
    }

    /**
     * The dialog is dismissed on both the success path and the failure path.
     */
    @Override
    public void deleteCard(final String card_number) {
        methods.showProgressDialog();
        brokerReqManager.deleteCard(card_number, new JudgeStatusObserver<Object>(){
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                To.toast("删除成功");
                // The card number captured at call time is passed back, so the view knows which
                // card to remove.
                callback.deleteSuc(card_number);
            }

            // A failure response only closes the dialog, so no message is shown.
            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
            }
        });
    }
}
