/*
 * Holds the consultant's phone and name as strings. Fields not set stay null.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Records a call to a consultant.
 */
public class ConsultParams extends BaseHttpParam {
    private String phone;
    private String name;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }
}
