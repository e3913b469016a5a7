/*
 * Holds a String broker_uid and an int id, each with a plain getter and setter.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Description:  分页请求参数
 */

public class FenYeParams extends BaseHttpParam {
    private String broker_uid;
    /**
     * A primitive, so an unset id is written as 0 in the JSON instead of being left out.
     */
    private int id;

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
