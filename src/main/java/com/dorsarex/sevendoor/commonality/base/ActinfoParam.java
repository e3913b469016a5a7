/*
 * Holds three String request fields, obj_type, sys_id and activity_id, each with a plain getter
 * and setter; the inherited toString turns whichever are set into JSON through Gson.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Unset fields stay null and Gson leaves null fields out by default, so setting only sys_id to "7"
 * makes toString return {"sys_id":"7"}.
 */
public class ActinfoParam extends BaseHttpParam{


    private String obj_type;
    private String sys_id;
    private String activity_id;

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

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
