/*
 * Holds a status code, its name and a checked flag that starts false. It shares these three fields
 * with CustomerStatus but has no selected or can_click.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.io.Serializable;

public class FStatusEntity implements Serializable {

    private boolean checked;
    private String status_name;
    private String status;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
