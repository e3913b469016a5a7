/*
 * Holds the optional filters for one request as a mutable bean on BaseHttpParam, with a getter and
 * a setter for each of its nineteen fields and no other logic. Fields are declared in between the
 * accessor methods rather than at the top, which Java allows because a field is visible across the
 * whole class body. Every field starts null, and the setters store whatever they receive without
 * checks, including list references, which are not copied.
 */
package com.dorsarex.sevendoor.findnew.params;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

import java.util.List;

public class TwoHouseParams extends BaseHttpParam {

    private String search;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getPage_with_last_id() {
        return page_with_last_id;
    }

    public void setPage_with_last_id(String page_with_last_id) {
        this.page_with_last_id = page_with_last_id;
    }

    public List<String> getHouse_label() {
        return house_label;
    }
   /**
    * page_with_last_id and house_label are declared after the getters that read them, and moving
    * these declarations would not change behaviour.
    */
   private String page_with_last_id;
    private List<String> house_label;

    public void setHouse_label(List<String> house_label) {
        this.house_label = house_label;
    }

    /**
     * The multi-choice filters layout, decoration_style, house_age and customer_type are lists,
     * while customer_name holds a single String.
     */
    private List<String> layout;
    private List<String> decoration_style;
    private List<String> house_age;
    private String customer_name;
    private List<String> customer_type;
    /**
     * city_id is present here, unlike in TenementParams, and it is kept apart from gps_city_id, so
     * setting one leaves the other as it was.
     */
    private String city_id;

    public List<String> getLayout() {
        return layout;
    }

    public List<String> getDecoration_style() {
        return decoration_style;
    }

    public void setDecoration_style(List<String> decoration_style) {
        this.decoration_style = decoration_style;
    }

    public void setLayout(List<String> layout) {
        this.layout = layout;
    }

    public List<String> getHouse_age() {
        return house_age;
    }

    public void setHouse_age(List<String> house_age) {
        this.house_age = house_age;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public List<String> getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(List<String> customer_type) {
        this.customer_type = customer_type;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public List<String> getProperty_type() {
        return property_type;
    }

    public void setProperty_type(List<String> property_type) {
        this.property_type = property_type;
    }

    public List<String> getCovered_area() {
        return covered_area;
    }

    public void setCovered_area(List<String> covered_area) {
        this.covered_area = covered_area;
    }

    /**
     * Returns a List<String>, unlike the String total_price in FindZhiweiParams, so a value cannot
     * be passed directly from one class's total_price to the other's.
     */
    public List<String> getTotal_price() {
        return total_price;
    }

    public void setTotal_price(List<String> total_price) {
        this.total_price = total_price;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * area_id and the fields below are declared after their accessors, and their position makes no
     * difference to how the class works.
     */
    private String area_id;

    private List<String> property_type;
    private List<String> covered_area;
    private List<String> total_price;
    private String street_id;
    private String gps_city_id;
    private String subway_line_num_id;
    private String subway_station_id;
    /**
     * note is a single free-text String with no length check.
     */
    private String note;
    /**
     * pro_id comes last in the class but is set and read like the other location identifiers.
     */
    private String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
}
