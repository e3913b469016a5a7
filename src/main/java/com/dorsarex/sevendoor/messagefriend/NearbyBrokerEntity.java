/*
 * Holds one nearby broker as a plain data object: identity, name, picture, sex, distance, friend
 * flag, messaging value and phone-call settings (whether calling is allowed, fee and expiry
 * fields). It has no logic; each field has a getter and setter that read or write it directly.
 * Unset strings stay null and unset flags stay false, so readers must handle both. The fields use
 * snake_case names, and the getters repeat them, as in getCall_fee and isIs_friend.
 */
package com.dorsarex.sevendoor.messagefriend;

public class NearbyBrokerEntity {
    private String sex;
    private String call_expired;
    private String call_fee;
    private String distance;
    private String broker_uid;
    private String name;
    private String favicon;
    private boolean is_friend;
    private boolean allow_call;//是否可拨打电话 true可以拨打
    private String show_call_expired;
    private String im;
    public String getCall_fee() {
        return call_fee;
    }

    public void setCall_fee(String call_fee) {
        this.call_fee = call_fee;
    }

    public boolean isAllow_call() {
        return allow_call;
    }

    public void setAllow_call(boolean allow_call) {
        this.allow_call = allow_call;
    }

    public String getShow_call_expired() {
        return show_call_expired;
    }

    public void setShow_call_expired(String show_call_expired) {
        this.show_call_expired = show_call_expired;
    }

    public String getCall_expired() {
        return call_expired;
    }

    public void setCall_expired(String call_expired) {
        this.call_expired = call_expired;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
