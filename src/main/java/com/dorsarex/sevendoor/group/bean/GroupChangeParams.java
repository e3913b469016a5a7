/*
 * Request parameters pointing at one member, by a single member_mobile string, within a group
 * given both as an int circles_id and as an easemob_groupid string.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupChangeParams extends BaseHttpParam {
    private int circles_id;
    /**
     * A single string here, unlike the List of mobiles in AddGroupParams.
     */
    private String member_mobile;
    private String easemob_groupid;

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getEasemob_groupid() {
        return easemob_groupid;
    }

    public void setEasemob_groupid(String easemob_groupid) {
        this.easemob_groupid = easemob_groupid;
    }
}
