/*
 * Holds one row of a home list: customer name, status and contact fields, broker profile fields,
 * several pre-formatted time strings, location names and display flags. All go through plain
 * getters and setters with no checks. Ints default to 0, booleans to false and strings to null
 * until set. Many fields share names and types with CusTomerBean, but here the broker details sit
 * directly in the class rather than in a nested object, and no conversion between the two classes
 * is shown.
 */
package com.dorsarex.sevendoor.decorate.bean;

public class HomeListBean {

    /**
     * Both are ints that default to 0, so an unset id reads the same as an id of 0.
     */
    private int id;
    private int broker_uid;
    private String customer_name;
    /**
     * An int here, while company_name holds text, and nothing links the two.
     */
    private int decoration_company;
    private String level;
    private String company_name;
    private String stage_name;
    private String broker_mobile;
    private String favicon;
    /**
     * An int, unlike the *_format fields, which are text; no conversion between them happens here.
     */
    private int appointment_time;
    /**
     * An int with no values defined in this class; readers decide what each value means.
     */
    private int ui_type;
    /**
     * Its getter is isIs_friend, and is_counselor's getter is isIs_counselor, so bean-style tools
     * see properties named is_friend and is_counselor.
     */
    private boolean is_friend;
    private boolean is_counselor;  // 列表判断是否是顾问 true是顾问 flase 不是
    /**
     * The *_format fields are stored as received and are never derived from appointment_time or
     * any other field.
     */
    private String update_time_format;
    private String visit_time_format;
    private String create_time_format;
    private String customer_status_format;
    private String city_name;
    private String area_name;
    private String full_address;
    /**
     * A String, so any comparison of these values as strings uses text order, which puts "10"
     * before "9".
     */
    private String area_order;
    /**
     * mobile and broker_mobile are stored separately, and neither is filled from the other.
     */
    private String mobile;
    private String customer_status;
    /**
     * visit_type and is_show_phone are ints, matching their types in CusTomerBean.
     */
    private int visit_type;
    private int is_show_phone;
    private String proportion;//分佣比例

    public boolean isIs_counselor() {
        return is_counselor;
    }

    public void setIs_counselor(boolean is_counselor) {
        this.is_counselor = is_counselor;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
    }

    public int getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(int visit_type) {
        this.visit_type = visit_type;
    }

    public int getIs_show_phone() {
        return is_show_phone;
    }

    public void setIs_show_phone(int is_show_phone) {
        this.is_show_phone = is_show_phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }



    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getDecoration_company() {
        return decoration_company;
    }

    public void setDecoration_company(int decoration_company) {
        this.decoration_company = decoration_company;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public int getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(int appointment_time) {
        this.appointment_time = appointment_time;
    }

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public String getUpdate_time_format() {
        return update_time_format;
    }

    public void setUpdate_time_format(String update_time_format) {
        this.update_time_format = update_time_format;
    }

    public String getVisit_time_format() {
        return visit_time_format;
    }

    public void setVisit_time_format(String visit_time_format) {
        this.visit_time_format = visit_time_format;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public String getCustomer_status_format() {
        return customer_status_format;
    }

    public void setCustomer_status_format(String customer_status_format) {
        this.customer_status_format = customer_status_format;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public String getArea_order() {
        return area_order;
    }

    public void setArea_order(String area_order) {
        this.area_order = area_order;
    }
}
