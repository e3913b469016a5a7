/*
 * Holds a single int, checkedHouseID, given at construction and changeable through its setter; it
 * has no other state or behavior.
 */
package com.dorsarex.sevendoor.myself.workteam;

public class DeleteCouselorBean {
    private int checkedHouseID;

    public DeleteCouselorBean(int checkedHouseID) {
        this.checkedHouseID = checkedHouseID;
    }

    public int getCheckedHouseID() {
        return checkedHouseID;
    }

    public void setCheckedHouseID(int checkedHouseID) {
        this.checkedHouseID = checkedHouseID;
    }
}
