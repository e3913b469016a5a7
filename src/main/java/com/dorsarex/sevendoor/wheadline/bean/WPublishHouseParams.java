package com.dorsarex.sevendoor.wheadline.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The "data" of a house-task headline post (3424): the picture post's fields plus the house and
 * a title. toString gives it as JSON.
 */
public class WPublishHouseParams {
    private String type;
    private String content;
    private String title;
    private List<Integer> images;
    private String location;
    private String lat;
    private String lng;
    private boolean is_aynonmous;
    private String house_id;
    private Integer parent_id;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImages(List<Integer> images) {
        this.images = images;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setIs_aynonmous(boolean is_aynonmous) {
        this.is_aynonmous = is_aynonmous;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
