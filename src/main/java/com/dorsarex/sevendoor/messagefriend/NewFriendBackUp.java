/*
 * Event object with an optional stage name. NewFriendActivity posts it on EventBus after an
 * approval without setting the name.
 */
package com.dorsarex.sevendoor.messagefriend;

/**
 * 说明:新朋友
 */

public class NewFriendBackUp {

    private String stage_name;

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }
}
