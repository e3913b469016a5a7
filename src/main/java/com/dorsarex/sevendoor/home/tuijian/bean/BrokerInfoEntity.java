/*
 * Holds one broker's display data as plain getters and setters: stage name, favicon, mobile
 * number, numeric uid, a friend flag and a note. Because it is Serializable, it can be carried as
 * an Intent or Bundle extra.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

import java.io.Serializable;

public class BrokerInfoEntity implements Serializable {

    private String stage_name;
    private String favicon;
    private String broker_mobile;
    /**
     * Reads as 0 until set; no separate unset marker exists.
     */
    private int broker_uid;
    private boolean is_friend;
    private String note;


    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
