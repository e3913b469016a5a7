/*
 * Carries a user's phone, nickname, portrait, level, flag and broker status as a bean that extends
 * DBID, with phone annotated for the xUtils database layer.
 */
package com.dorsarex.sevendoor.chitchat.entity;

import com.lidroid.xutils.db.annotation.Foreign;

public class UserInfo2 extends DBID {
    private boolean is_broker_v;

    public boolean isIs_broker_v() {
        return is_broker_v;
    }

    public void setIs_broker_v(boolean is_broker_v) {
        this.is_broker_v = is_broker_v;
    }

    /**
     * Has no initialiser, so it is null until set, while the other string fields start as empty
     * strings.
     */
    private String is_broker_detail;

    public String getIs_broker_detail() {
        return is_broker_detail;
    }

    public void setIs_broker_detail(String is_broker_detail) {
        this.is_broker_detail = is_broker_detail;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Starts as "" rather than null, like Nick, Portrait, level and flag, so reads before any
     * setter return an empty string.
     */
    @Foreign(column = "phone", foreign = "id")
    private String phone = "";

    private String Nick = "";
    private String Portrait = "";

    private String level = "";
    private String flag = "";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String nick) {
        Nick = nick;
    }

    public String getPortrait() {
        return Portrait;
    }

    public void setPortrait(String portrait) {
        Portrait = portrait;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Prints only phone, Nick, Portrait, level and flag; the two broker fields are left out of the
     * text.
     */
    @Override
    public String toString() {
        return "UserInfo1{" +
                "phone='" + phone + '\'' +
                ", Nick='" + Nick + '\'' +
                ", Portrait='" + Portrait + '\'' +
                ", level='" + level + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }

}
