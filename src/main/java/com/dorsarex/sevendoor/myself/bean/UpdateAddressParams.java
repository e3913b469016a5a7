/*
 * Holds a single boolean, res, with a plain getter and setter; it is false until set.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;

public class UpdateAddressParams implements Serializable {

    private boolean res;

    public boolean isRes() {
        return res;
    }

    public void setRes(boolean res) {
        this.res = res;
    }

}
