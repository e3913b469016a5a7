/*
 * Holds one house entry for the team lists: id, name, buyer id and count, broker role code and
 * name, plus a checked flag that HouseAdapter shows as the row's checkbox. It is Serializable, so
 * it can be stored in a Bundle or an Intent extra. It is also the event type that
 * GuestTextFragment's "modify_project" subscriber reads the house id from.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.io.Serializable;

public class HouseBean implements Serializable {

    private int houses_id;
    private String houses_name;
    private String buyer_id;
    private int buyer_count;
    /**
     * Selection state read by HouseAdapter for the row checkbox; it defaults to false.
     */
    private boolean checked;
    private String broker_role;
    private String broker_role_name;

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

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

    public int getBuyer_count() {
        return buyer_count;
    }

    public void setBuyer_count(int buyer_count) {
        this.buyer_count = buyer_count;
    }

    public String getBroker_role() {
        return broker_role;
    }

    public void setBroker_role(String broker_role) {
        this.broker_role = broker_role;
    }

    public String getBroker_role_name() {
        return broker_role_name;
    }

    public void setBroker_role_name(String broker_role_name) {
        this.broker_role_name = broker_role_name;
    }
}
