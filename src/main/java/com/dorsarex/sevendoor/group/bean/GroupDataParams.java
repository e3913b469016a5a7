/*
 * Holds the query values for fetching one page of circles: a circle type id, a page number, and
 * the user's latitude and longitude kept as Strings.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * Circle list query: tab, page and the user's place.
 */
public class GroupDataParams extends BaseHttpParam {
    private int circle_type_id;
    /**
     * Unset fields keep Java defaults: page and circle_type_id read 0, and lat and lng stay null
     * until set.
     */
    private int page;
    private String lat;
    private String lng;

    public int getCircle_type_id() {
        return circle_type_id;
    }

    public void setCircle_type_id(int circle_type_id) {
        this.circle_type_id = circle_type_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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
}
