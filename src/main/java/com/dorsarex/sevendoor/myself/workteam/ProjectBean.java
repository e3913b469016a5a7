/*
 * Holds one project: an int houses_id, its name and a checked flag.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.io.Serializable;

/**
 * equals is not overridden, so two beans with the same houses_id are still different objects in
 * collections.
 */
public class ProjectBean implements Serializable {

    private int houses_id;
    private String houses_name;
    /**
     * checked is false until setChecked(true); houses_id reads as 0 until set.
     */
    private boolean checked;

    public int getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(int houses_id) {
        this.houses_id = houses_id;
    }

    public String getHouses_name() {
        return houses_name;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
