/*
 * Holds a sign-up's name, mobile, note, num and activity id, set only through setters. Fields left
 * unset stay null.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Sign-up for an activity.
 */
public class ActApplyParams extends BaseHttpParam {
    private String name;
    private String mobile;
    private String note;
    /**
     * num is a string, kept exactly as the caller passes it.
     */
    private String num;
    private String activity_id;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
