/*
 * Holds a single String, group_command; toString gives {} while it is null, since Gson drops null
 * fields.
 */
package com.dorsarex.sevendoor.commonality.base;

public class GroupCommandParams extends BaseHttpParam {

    private String group_command;

    public String getGroup_command() {
        return group_command;
    }

    public void setGroup_command(String group_command) {
        this.group_command = group_command;
    }
}
