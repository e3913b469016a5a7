/*
 * Holds the optional filter values for one request as a mutable bean built on BaseHttpParam.
 * Callers fill whichever fields apply through the setters and read them back through the getters,
 * in any order. Every field starts as null, and no setter checks or converts its input, so a field
 * that was never set and one set to null look the same to a reader. Single-value filters,
 * identifiers included, are kept as Strings, and multi-choice filters are kept as List<String>.
 */
package com.dorsarex.sevendoor.findnew.params;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

import java.util.List;

public class FindZhiweiParams extends BaseHttpParam{


    /**
     * Location identifiers are held as Strings, so nothing here parses them or checks their range,
     * and an empty string stays distinct from null.
     */
    private String pro_id;
    private String city_id;
    private String area_id;
    /**
     * city is a separate field beside city_id, and setting one leaves the other unchanged.
     */
    private String  city;


    /**
     * The list setters keep the caller's list reference rather than a copy, and the getters return
     * that same reference, so a later change to the list by either side shows up here.
     */
    private List<String> educational;
    private List<String> job_name;
    private List<String> benefit_label;
    private List<String> work_experience;
    private List<String> salary;
    /**
     * total_price is a single String here, unlike the list-valued filters above it and unlike the
     * List<String> field of the same name in TwoHouseParams.
     */
    private String total_price;

    private String street_id;
    private String gps_city_id;
    private String subway_line_num_id;
    private String subway_station_id;
    /**
     * page_with_last_id is an opaque String that nothing in this class derives or updates, so it
     * stays null until a caller sets it.
     */
    private String page_with_last_id;

    private String search;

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

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getEducational() {
        return educational;
    }

    public void setEducational(List<String> educational) {
        this.educational = educational;
    }

    public List<String> getJob_name() {
        return job_name;
    }

    public void setJob_name(List<String> job_name) {
        this.job_name = job_name;
    }

    public List<String> getBenefit_label() {
        return benefit_label;
    }

    public void setBenefit_label(List<String> benefit_label) {
        this.benefit_label = benefit_label;
    }

    public List<String> getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(List<String> work_experience) {
        this.work_experience = work_experience;
    }

    public List<String> getSalary() {
        return salary;
    }

    public void setSalary(List<String> salary) {
        this.salary = salary;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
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
     * Stores the text exactly as given, with no trimming or length limit.
     */
    public void setSearch(String search) {
        this.search = search;
    }
}
