/*
 * Plain holder for the detail view of one join request. It pairs the applicant's fields (favicon,
 * stage_name, inviter_code, label, msg) with the circle's image, name and description. It extends
 * nothing, so it models the payload itself rather than a full response, and every field is a
 * String that starts null.
 */
package com.dorsarex.sevendoor.group.bean;

/**
 * A join request's detail: the applicant and the circle.
 */
public class GroupSystemApplyEntity {
    /**
     * favicon and group_image are Strings naming images and start null, so any image loading from
     * them must handle null.
     */
    private String favicon;
    private String stage_name;
    private String inviter_code;
    /**
     * msg is a field of this payload. It is separate from any response-level message, because this
     * class does not extend ResponseEntity.
     */
    private String msg;
    private String label;
    private String group_image;
    /**
     * group_name and group_desc repeat the circle's name and description here, so the detail view
     * does not need a separate circle fetch to show them.
     */
    private String group_name;
    private String group_desc;

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public void setInviter_code(String inviter_code) {
        this.inviter_code = inviter_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }
}
