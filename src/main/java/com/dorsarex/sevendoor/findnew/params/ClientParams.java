/*
 * Collects the customer-list filter: page, free-text search, place by province, city, GPS city,
 * area, street or subway line and station, three multi-valued lists (property type, customer type,
 * total price), plus layout, covered area, note and customer name. It has setters only, so the
 * values leave only through whatever BaseHttpParam does when the request is built. Any field never
 * set stays null, and page stays 0.
 */
package com.dorsarex.sevendoor.findnew.params;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

import java.util.List;

/**
 * Filter of the find tab's customer list, sent as JSON.
 */
public class ClientParams extends BaseHttpParam {
    /**
     * page starts at 0 until setPage is called; the first page number to send is up to the caller.
     */
    private int page;
    private String search;
    private String pro_id;
    private String city_id;
    /**
     * gps_city_id is kept apart from city_id, so the located city and the chosen city can both be
     * sent.
     */
    private String gps_city_id;
    private String area_id;
    private String street_id;
    private String subway_line_num_id;
    private String subway_station_id;
    /**
     * The three lists are stored by reference, so a caller changing a list after setting it
     * changes what this filter sends.
     */
    private List<String> property_type;
    private List<String> customer_type;
    private List<String> total_price;
    private String layout;
    private String covered_area;
    private String note;
    private String customer_name;

    /**
     * The class shares its simple name with the ClientParams in the activity package, so imports
     * must pick the right package.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setGps_city_id(String gps_city_id) {
        this.gps_city_id = gps_city_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public void setSubway_line_num_id(String subway_line_num_id) {
        this.subway_line_num_id = subway_line_num_id;
    }

    public void setSubway_station_id(String subway_station_id) {
        this.subway_station_id = subway_station_id;
    }

    public void setProperty_type(List<String> property_type) {
        this.property_type = property_type;
    }

    public void setCustomer_type(List<String> customer_type) {
        this.customer_type = customer_type;
    }

    public void setTotal_price(List<String> total_price) {
        this.total_price = total_price;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setCovered_area(String covered_area) {
        this.covered_area = covered_area;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
}
