package com.dorsarex.sevendoor.findnew.params;

import java.util.List;

/**
 * Filter of the find tab's customer list, sent as JSON.
 */
public class ClientParams {
    private int page;
    private String search;
    private String pro_id;
    private String city_id;
    private String gps_city_id;
    private String area_id;
    private String street_id;
    private String subway_line_num_id;
    private String subway_station_id;
    private List<String> property_type;
    private List<String> customer_type;
    private List<String> total_price;
    private String layout;
    private String covered_area;
    private String note;
    private String customer_name;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getGps_city_id() {
        return gps_city_id;
    }

    public void setGps_city_id(String gps_city_id) {
        this.gps_city_id = gps_city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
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

    public List<String> getProperty_type() {
        return property_type;
    }

    public void setProperty_type(List<String> property_type) {
        this.property_type = property_type;
    }

    public List<String> getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(List<String> customer_type) {
        this.customer_type = customer_type;
    }

    public List<String> getTotal_price() {
        return total_price;
    }

    public void setTotal_price(List<String> total_price) {
        this.total_price = total_price;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getCovered_area() {
        return covered_area;
    }

    public void setCovered_area(String covered_area) {
        this.covered_area = covered_area;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
}
