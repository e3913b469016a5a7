/*
 * Holds a single mobile string with a plain getter and setter; it is null until set.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;

public class AppointmentCallEntity implements Serializable {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
