/*
 * Request parameters carrying a circle's int id together with two free-text strings, group_desc
 * and group_auth, on top of BaseHttpParam.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupChangeDescParams extends BaseHttpParam{
    private int circles_id;
    /**
     * Both strings stay null when unset, while circles_id falls back to 0.
     */
    private String group_desc;
    private String group_auth;

    public String getGroup_auth() {
        return group_auth;
    }

    public void setGroup_auth(String group_auth) {
        this.group_auth = group_auth;
    }

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }
}
