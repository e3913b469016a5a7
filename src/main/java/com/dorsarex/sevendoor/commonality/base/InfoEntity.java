/*
 * Request parameters that add two String values, obj_type and sys_id, to whatever BaseHttpParam
 * holds; both read null until their setters run.
 */
package com.dorsarex.sevendoor.commonality.base;

public class InfoEntity extends BaseHttpParam {
    private String obj_type;
    private String sys_id;

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public String getSys_id() {
        return sys_id;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }
}
