/*
 * Plain holder for one live item: an int id and a cover image address, read and written through
 * getters and setters.
 */
package com.dorsarex.sevendoor.home.bean;

/**
 * 热点列表里的直播: id 和封面图.
 */
public class LiveEntity {
    private int id;
    private String img_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
