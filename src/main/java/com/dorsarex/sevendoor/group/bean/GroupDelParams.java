/*
 * Holds a circle id plus the values for membership and setting changes on that circle: a list of
 * member phone numbers, a String type, and an is_remind switch. Fields a given request does not
 * need keep their defaults.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;
import java.util.List;

/**
 * Members taken out of (or agreed into) a circle; also dissolve/quit and notify switches.
 */
public class GroupDelParams extends BaseHttpParam {
    private int circles_id;
    /**
     * Members are named by mobile number, not by id. The setter keeps the list reference it is
     * given, so later changes to that list show up here.
     */
    private List<String> member_mobile;
    private String type;
    private boolean is_remind;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }
}
