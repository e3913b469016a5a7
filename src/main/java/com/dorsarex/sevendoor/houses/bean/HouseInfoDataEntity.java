/*
 * Plain data holder for one housing project's details: a location with address and coordinates, a
 * price, sale and delivery timing, and building, parking and property-management figures. Every
 * field is a String with a getter and setter named after it, underscores included, so nothing here
 * parses, checks or converts a value. A field that was never set reads back as null.
 */
package com.dorsarex.sevendoor.houses.bean;

public class HouseInfoDataEntity {

    private String address;
    /**
     * Latitude is kept as text, not a number, so a caller must parse it before any map or distance
     * arithmetic and must handle null or non-numeric text there.
     */
    private String lat;
    /**
     * Longitude is kept as text as well, under the same parsing rule as lat.
     */
    private String lng;
    /**
     * Price is free text with no unit or currency fixed by this class.
     */
    private String price;
    private String developer_name;//开放商名
    private String property;//物业类型
    private String target_customers;//目标客户
    private String opening_time;//开盘时间
    private String deliver_time;//交房时间
    private String current_sale;//当前在售
    /**
     * Figures such as area, rates, counts and fees are strings too, so "1.5" and "150%" are
     * equally acceptable here and any numeric meaning is decided by whoever reads them.
     */
    private String build_acreage;//总建面积(㎡)
    private String volumetric_rate;//容积率
    private String greening_rate;//绿化率
    private String households_total;//总户数
    private String cars_num;//	车位总数
    private String cars_rate;	//车位配比
    private String property_company;//	物业公司
    private String property_fee;//	物业费(元/㎡.月)
    private String property_right_years;//	产权年限

    /**
     * Each accessor below only reads or writes its own field, with no trimming, defaulting or
     * validation, so empty strings and nulls pass through unchanged.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Accessor names keep the field's underscore spelling, for example getDeveloper_name, so any
     * code that looks properties up by name must use that exact form.
     */
    public String getDeveloper_name() {
        return developer_name;
    }

    public void setDeveloper_name(String developer_name) {
        this.developer_name = developer_name;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getTarget_customers() {
        return target_customers;
    }

    public void setTarget_customers(String target_customers) {
        this.target_customers = target_customers;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getCurrent_sale() {
        return current_sale;
    }

    public void setCurrent_sale(String current_sale) {
        this.current_sale = current_sale;
    }

    public String getBuild_acreage() {
        return build_acreage;
    }

    public void setBuild_acreage(String build_acreage) {
        this.build_acreage = build_acreage;
    }

    public String getVolumetric_rate() {
        return volumetric_rate;
    }

    public void setVolumetric_rate(String volumetric_rate) {
        this.volumetric_rate = volumetric_rate;
    }

    public String getGreening_rate() {
        return greening_rate;
    }

    public void setGreening_rate(String greening_rate) {
        this.greening_rate = greening_rate;
    }

    public String getHouseholds_total() {
        return households_total;
    }

    public void setHouseholds_total(String households_total) {
        this.households_total = households_total;
    }

    public String getCars_num() {
        return cars_num;
    }

    public void setCars_num(String cars_num) {
        this.cars_num = cars_num;
    }

    public String getCars_rate() {
        return cars_rate;
    }

    public void setCars_rate(String cars_rate) {
        this.cars_rate = cars_rate;
    }

    public String getProperty_company() {
        return property_company;
    }

    public void setProperty_company(String property_company) {
        this.property_company = property_company;
    }

    public String getProperty_fee() {
        return property_fee;
    }

    public void setProperty_fee(String property_fee) {
        this.property_fee = property_fee;
    }

    public String getProperty_right_years() {
        return property_right_years;
    }

    public void setProperty_right_years(String property_right_years) {
        this.property_right_years = property_right_years;
    }
}
