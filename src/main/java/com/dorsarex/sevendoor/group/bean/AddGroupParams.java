/*
 * Request parameters pairing one circles_id with a list of member mobile strings; it adds only
 * these two fields to what BaseHttpParam carries.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

import java.util.List;

public class AddGroupParams extends BaseHttpParam{
    private int circles_id;
    /**
     * The setter stores the caller's list by reference, and the field stays null until it is set.
     */
    private List<String> member_mobile;

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }

    public List<String> getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(List<String> member_mobile) {
        this.member_mobile = member_mobile;
    }
}
