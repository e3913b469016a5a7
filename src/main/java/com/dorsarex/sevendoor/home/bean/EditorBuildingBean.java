/*
 * Describes one building: its name, a numeric id and an is_master flag, all exposed through plain
 * accessors.
 */
package com.dorsarex.sevendoor.home.bean;

public class EditorBuildingBean {

    /**
     * is_master : true
     * houses_name : 杰弗逊公馆
     * houses_id : 61
     */

    private boolean is_master;
    private String houses_name;
    /**
     * Held as an int, unlike the string name; isIs_master is the getter for the boolean.
     */
    private int houses_id;

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public void setHouses_id(int houses_id) {
        this.houses_id = houses_id;
    }

    public boolean isIs_master() {
        return is_master;
    }

    public String getHouses_name() {
        return houses_name;
    }

    public int getHouses_id() {
        return houses_id;
    }
}
