/*
 * Base request parameters for the broadcast feature, extended by VoiceMessageParam, so every field
 * here is also part of a voice message request.
 */
package com.dorsarex.sevendoor.home.broadcast.entity;

/**
 * 小喇叭请求参数: 所在城市, 区域, 经纬度, 以及消息的 broadcast_id.
 */
public class BroadcastParam {
    private String city;
    private String area;
    /**
     * Coordinates are strings, so a parsed double must be formatted into them, and nothing here
     * checks the range.
     */
    private String lat;
    private String lng;
    /**
     * 0 when unset, which a reader cannot tell apart from id 0.
     */
    private int broadcast_id;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(int broadcast_id) {
        this.broadcast_id = broadcast_id;
    }
}
