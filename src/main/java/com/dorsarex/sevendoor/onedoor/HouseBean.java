/*
 * Holds a house id, a project name and a boolean flag as plain mutable properties with getters and
 * setters; nothing here validates them.
 */
package com.dorsarex.sevendoor.onedoor;

public class HouseBean {
    private int house_id;
    private String project_name;
    /**
     * Starts false until setIs_true is called.
     */
    private boolean is_true=false;

    public boolean isIs_true() {
        return is_true;
    }

    public void setIs_true(boolean is_true) {
        this.is_true = is_true;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getHouse_id() {
        return house_id;
    }

    public String getProject_name() {
        return project_name;
    }
}
