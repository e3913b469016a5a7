/*
 * Carries an area id and a total, both as strings, matching the sample values in the comment; both
 * fields stay null until set.
 */
package com.dorsarex.sevendoor.home.bean;

public class SystemPeopleBean {

    /**
     * area_id : 1
     * total : 0
     */

    private String area_id;
    private String total;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    /**
     * The total is a string, so callers must parse it before doing any arithmetic with it.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
