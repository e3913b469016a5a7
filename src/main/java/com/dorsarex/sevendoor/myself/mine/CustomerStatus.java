package com.dorsarex.sevendoor.myself.mine;

import java.io.Serializable;

public class CustomerStatus implements Serializable {

    private String status;
    private String status_name;
    private boolean checked;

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
