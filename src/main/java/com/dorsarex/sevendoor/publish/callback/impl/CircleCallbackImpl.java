/*
 * Implements CircleCallback's single method with an empty body, so the received
 * CircleAndFriendEntity is ignored.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.chitchat.CircleAndFriendEntity;
import com.dorsarex.sevendoor.publish.callback.CircleCallback;

public class CircleCallbackImpl implements CircleCallback {
    @Override
    public void getCircleAndFriend(CircleAndFriendEntity circleAndFriendEntity) {

    }
}
