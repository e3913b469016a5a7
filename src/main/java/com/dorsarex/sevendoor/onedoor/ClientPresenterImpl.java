/*
 * Requests client data through BrokerReqManager and hands the response's data to the
 * ClientCallBack given at construction.
 */
package com.dorsarex.sevendoor.onedoor;

import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;

public class ClientPresenterImpl implements ClientPresenter{
    ClientCallBack   callback;
    private BrokerReqManager brokerReqManager;
    public ClientPresenterImpl(ClientCallBack callback) {
        this.callback = callback;
        // Each presenter creates its own request manager.
        brokerReqManager = new BrokerReqManager();
    }

    @Override
    public void httpClientOneDoor() {
        // Only a successful response reaches the callback. onFailure is empty, so a failed request
        // never calls the callback.
        brokerReqManager.getClientOneDoor((new JudgeStatusObserver<ClientOneEntity>() {
            @Override
            public void onResponse(ResponseEntity<ClientOneEntity> t) {
                callback.getClientOneDoor(t.getData());
            }
            @Override
            public void onFailure(ResponseEntity<ClientOneEntity> t) {
            }
        }));
    }
}
