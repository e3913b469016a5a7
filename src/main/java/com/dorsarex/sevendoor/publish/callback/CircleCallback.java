/*
 * Single-method callback that delivers one CircleAndFriendEntity result.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.chitchat.CircleAndFriendEntity;

public interface CircleCallback {

    void getCircleAndFriend(CircleAndFriendEntity result);
}
