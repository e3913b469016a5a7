/*
 * Carries the optional filters for one request as a mutable bean on top of BaseHttpParam, filled
 * through the setters and read back through the getters in no required order. Unlike the other two
 * parameter classes here, it has no city_id field, so its location fields are pro_id, area_id,
 * street_id, gps_city_id and the two subway identifiers. Every field starts null, and no setter
 * validates its input.
 */
package com.dorsarex.sevendoor.findnew.params;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

import java.util.List;

public class TenementParams extends BaseHttpParam {

    private String area_id;
    private String  pro_id;
    /**
     * layout, rent_price, pay_type and decoration_style are lists so that each can carry several
     * choices, and their setters keep the passed reference rather than a copy.
     */
    private List<String> layout;
    private List<String> rent_price;
    private String street_id;
    private String gps_city_id;
    private String subway_line_num_id;
    private String subway_station_id;
    /**
     * rent_type is a single String, so only one value can be set at a time, in contrast to the
     * list-valued pay_type below.
     */
    private String rent_type;
    private List<String> pay_type;
    private List<String> decoration_style;
    /**
     * Nothing here derives this value, so it stays null until set.
     */
    private String page_with_last_id;

    private String search;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public List<String> getLayout() {
        return layout;
    }

    public void setLayout(List<String> layout) {
        this.layout = layout;
    }

    public List<String> getRent_price() {
        return rent_price;
    }

    public void setRent_price(List<String> rent_price) {
        this.rent_price = rent_price;
    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public String getGps_city_id() {
        return gps_city_id;
    }

    public void setGps_city_id(String gps_city_id) {
        this.gps_city_id = gps_city_id;
    }

    public String getSubway_line_num_id() {
        return subway_line_num_id;
    }

    public void setSubway_line_num_id(String subway_line_num_id) {
        this.subway_line_num_id = subway_line_num_id;
    }

    public String getSubway_station_id() {
        return subway_station_id;
    }

    public void setSubway_station_id(String subway_station_id) {
        this.subway_station_id = subway_station_id;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public List<String> getPay_type() {
        return pay_type;
    }

    public void setPay_type(List<String> pay_type) {
        this.pay_type = pay_type;
    }

    public List<String> getDecoration_style() {
        return decoration_style;
    }

    public void setDecoration_style(List<String> decoration_style) {
        this.decoration_style = decoration_style;
    }

    public String getPage_with_last_id() {
        return page_with_last_id;
    }

    public void setPage_with_last_id(String page_with_last_id) {
        this.page_with_last_id = page_with_last_id;
    }

    public String getSearch() {
        return search;
    }

    /**
     * Stores the text as given, with no trimming, so an empty string stays distinct from null.
     */
    public void setSearch(String search) {
        this.search = search;
    }
}
