/*
 * Wraps a single record id string with a plain getter and setter.
 */
package com.dorsarex.sevendoor.decorate.bean.param;

public class CusTomerParam {

    private String record_id;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
