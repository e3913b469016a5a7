/*
 * Extends BaseHttpParam with one int obj_id, exposed through a plain getter and setter.
 */
package com.dorsarex.sevendoor.myself.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class ShieldListParam extends BaseHttpParam {
    private int obj_id;

    public int getObj_id() {
        return obj_id;
    }

    public void setObj_id(int obj_id) {
        this.obj_id = obj_id;
    }
}
