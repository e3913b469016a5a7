package com.dorsarex.sevendoor.wheadline.bean;

/**
 * The "data" of a house-task headline post (3424): the picture post's fields (WPublishParams)
 * plus the house and a title. toString gives it as JSON.
 */
public class WPublishHouseParams extends WPublishParams {
    private String title;
    private String house_id;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }
}
