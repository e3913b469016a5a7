/*
 * Holds a counselor id and a house id as strings. They are set through the two-argument
 * constructor or the setters; the no-argument constructor leaves both null.
 */
package com.dorsarex.sevendoor.myself.mytask.params;

public class ClientStatisticalParams {
    private String counselor_id;
    private String house_id;

    public ClientStatisticalParams(String counselor_id, String house_id) {
        this.counselor_id = counselor_id;
        this.house_id = house_id;
    }

    public ClientStatisticalParams() {
    }

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }


    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }
}
