/*
 * Holds request fields for an address, three post_* ids, broker_name, lat, lng, location, an int
 * bcard_image and company_name. Each has a plain getter and setter with no checks or derived
 * values. BaseHttpParam's toString renders the set fields as JSON, leaving out null Strings.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 *  公司认证参数
 */

public class CertifiCompanyParam extends BaseHttpParam {

    /**
     * broker_detail_address and location are free text; nothing here checks that they agree with
     * each other or with the post_* ids.
     */
    private String broker_detail_address;
    /**
     * The post_* ids are Strings, so they are serialized quoted, for example "12" rather than 12,
     * and are omitted entirely while null.
     */
    private String post_area_id;
    private String post_city_id;
    private String post_pro_id;
    private String broker_name;
    /**
     * lat and lng are Strings, so coordinates are neither parsed nor range-checked here; a caller
     * starting from a double chooses the text, e.g. String.valueOf(31.2) gives "31.2".
     */
    private String lat;
    private String lng;
    private String location;
    /**
     * bcard_image is the only primitive field, so it appears in the JSON as 0 even when never set,
     * while unset String fields are dropped.
     */
    private int bcard_image;
    private String company_name;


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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBroker_detail_address() {
        return broker_detail_address;
    }

    public void setBroker_detail_address(String broker_detail_address) {
        this.broker_detail_address = broker_detail_address;
    }

    public String getPost_area_id() {
        return post_area_id;
    }

    public void setPost_area_id(String post_area_id) {
        this.post_area_id = post_area_id;
    }

    public String getPost_city_id() {
        return post_city_id;
    }

    public void setPost_city_id(String post_city_id) {
        this.post_city_id = post_city_id;
    }

    public String getPost_pro_id() {
        return post_pro_id;
    }

    public void setPost_pro_id(String post_pro_id) {
        this.post_pro_id = post_pro_id;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public int getBcard_image() {
        return bcard_image;
    }

    public void setBcard_image(int bcard_image) {
        this.bcard_image = bcard_image;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
