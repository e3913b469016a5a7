/*
 * Plain holder for a location handed to a web page; all three fields are text.
 */
package com.dorsarex.sevendoor.home.bean;

/**
 * 交给网页 (putGps) 的位置: 纬度, 经度, 地址.
 */
public class LocationBean {
    /**
     * Coordinates stay as text, so their precision is whatever the writer put in; parse them
     * before computing with them.
     */
    private String lat;
    private String lng;
    private String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
