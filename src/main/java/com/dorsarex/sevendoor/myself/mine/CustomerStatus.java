/*
 * Holds one status option: its code and name plus three flags for selected, clickable and checked,
 * each of which starts false.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.io.Serializable;

public class CustomerStatus implements Serializable {

    private boolean selected;
    private boolean can_click;
    /**
     * status and status_name are separate strings, and nothing here keeps them in step.
     */
    private String status;
    private String status_name;
    private boolean checked;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCan_click() {
        return can_click;
    }

    public void setCan_click(boolean can_click) {
        this.can_click = can_click;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
