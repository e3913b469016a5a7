package com.dorsarex.sevendoor.chitchat;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * A chat account answered by a robot; messages to it are marked as robot messages.
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username);
    }
}
