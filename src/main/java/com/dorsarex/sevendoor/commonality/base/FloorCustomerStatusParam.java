/*
 * Holds six request fields: option_status, status, buyer_uid, revisit_time, visit_type and search,
 * each with a plain getter and setter. BaseHttpParam's toString renders them as JSON, omitting
 * null Strings.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Description:  获取顾客列表的参数
 */

public class FloorCustomerStatusParam extends BaseHttpParam {

    private String option_status;
    private String status;
    /**
     * An int, so it is always present in the JSON: with nothing else set, toString gives
     * {"buyer_uid":0}.
     */
    private int buyer_uid;
    private String revisit_time;
    private String visit_type;
    /**
     * Passed on as given; an empty string is kept and written as "" while null is dropped by Gson.
     */
    private String search;

    public String getOption_status() {
        return option_status;
    }

    public void setOption_status(String option_status) {
        this.option_status = option_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(int buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public String getRevisit_time() {
        return revisit_time;
    }

    public void setRevisit_time(String revisit_time) {
        this.revisit_time = revisit_time;
    }

    public String getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }



}
