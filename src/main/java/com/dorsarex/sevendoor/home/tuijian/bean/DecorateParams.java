/*
 * Request parameters extending BaseHttpParam for a list query. They cover a city name and
 * coordinates, several flags and sort keys, a tag type, city and location codes, a page number and
 * a search string. Each field has a plain getter and setter. Nothing here validates the fields or
 * ties them together, so a caller sets only what a request needs.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class DecorateParams extends BaseHttpParam {

    private String cityName;
    /**
     * lat and lng are Strings, so values pass through as given text with no numeric parsing or
     * rounding here.
     */
    private String lat;
    private String lng;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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


    /**
     * Unset int fields below read as 0 and unset String fields as null.
     */
    private int is_rec;
    private String visit_money;
    private String finish_commission_sort;
    private String commission_type_sort;
    private String tag_type;
    private int city;
    private int location;
    private int page;
    private int is_near;
    /**
     * Stored exactly as given; no trimming or empty check happens here.
     */
    private String search;
    private String recommend_sort;

    public int getIs_rec() {
        return is_rec;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIs_near() {
        return is_near;
    }

    public void setIs_near(int is_near) {
        this.is_near = is_near;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public String getCommission_type_sort() {
        return commission_type_sort;
    }

    public void setCommission_type_sort(String commission_type_sort) {
        this.commission_type_sort = commission_type_sort;
    }

    public String getVisit_money() {
        return visit_money;
    }

    public void setVisit_money(String visit_money) {
        this.visit_money = visit_money;
    }

    public String getRecommend_sort() {
        return recommend_sort;
    }

    public void setRecommend_sort(String recommend_sort) {
        this.recommend_sort = recommend_sort;
    }

    public String getFinish_commission_sort() {
        return finish_commission_sort;
    }

    public void setFinish_commission_sort(String finish_commission_sort) {
        this.finish_commission_sort = finish_commission_sort;
    }
}
