/*
 * Loads the current user's circle and friend data in one request while a loading view is shown,
 * and passes the data to CircleCallback. The view helper switches to loading before the call and
 * is restored when the stream ends, whether or not an error ends it.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import com.dorsarex.sevendoor.chitchat.CircleAndFriendEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.CircleCallback;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.CirclePresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;

public class CirclePresenterImpl implements CirclePresenter {

    /**
     * View helper that only toggles the loading state here.
     */
    private ActivityAssistMethods methods;
    private CircleCallback callback;
    private BrokerReqManager brokerReqManager;

    public CirclePresenterImpl(ActivityAssistMethods methods, CircleCallback callback) {
        this.methods = methods;
        this.callback = callback;
        brokerReqManager = new BrokerReqManager();
    }

    @Override
    public void circleAndFriend() {
        // The loading view stays until onCompleted or onError. RxJava calls onCompleted only when
        // the stream ends without an error.
        methods.showLoading();
        // A failed status gets no callback and no message; the loading view is still cleared if
        // the stream then completes.
        brokerReqManager.circleAndFriend(new JudgeStatusObserver<CircleAndFriendEntity>() {
            @Override
            public void onResponse(ResponseEntity<CircleAndFriendEntity> entity) {
                callback.getCircleAndFriend(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<CircleAndFriendEntity> entity) {

            }

            @Override
            public void onCompleted() {
                methods.restore();
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base error handling first, then clears the loading view the same way
                // onCompleted does.
                super.onError(e);
                methods.restore();
            }
        });
    }
}
