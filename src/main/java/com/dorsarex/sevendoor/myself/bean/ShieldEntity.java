/*
 * Plain holder for a broker uid, stage name and favicon string, each read and written through an
 * unchecked getter and setter, with no data binding or parcel support.
 */
package com.dorsarex.sevendoor.myself.bean;

public class ShieldEntity {
    private String broker_uid;
    private String stage_name;//经纪人笔名
    private String favicon;//经纪人头像

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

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
}
