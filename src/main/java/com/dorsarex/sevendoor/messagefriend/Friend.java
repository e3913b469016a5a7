/*
 * Holds one friend record: id, name, avatar address, level as text, phone, stage name, broker
 * details and a checked flag. FreindAdapter groups by relator_name, loads favicon as the avatar
 * and parses level as an integer for the rank badge.
 */
package com.dorsarex.sevendoor.messagefriend;

public class Friend {
    private String firstLetter;
    private String favicon;
    /**
     * Kept as text; FreindAdapter converts it with Integer.valueOf, and a null or non-numeric
     * value leaves no badge.
     */
    private String level;
    private String relator_id;
    /**
     * FreindAdapter skips friends whose name is empty, and the grouping letter is derived from
     * this name.
     */
    private String relator_name;
    private String phone;
    private String stage_name;
    private String is_broker_detail;
    private boolean is_broker_v;

    public boolean isIs_broker_v() {
        return is_broker_v;
    }

    public void setIs_broker_v(boolean is_broker_v) {
        this.is_broker_v = is_broker_v;
    }

    public String getIs_broker_detail() {
        return is_broker_detail;
    }

    public void setIs_broker_detail(String is_broker_detail) {
        this.is_broker_detail = is_broker_detail;
    }

    /**
     * A mutable flag set through setChecked and read through isChecked, held in the object
     * alongside the other fields.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getRelator_id() {
        return relator_id;
    }

    public void setRelator_id(String relator_id) {
        this.relator_id = relator_id;
    }

    public String getRelator_name() {
        return relator_name;
    }

    public void setRelator_name(String relator_name) {
        this.relator_name = relator_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }
}
