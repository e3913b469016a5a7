package com.dorsarex.sevendoor.finance.bean;

/**
 * A customer status that can be shown on the finance home; select marks those already shown.
 */
public class StatusEntity {

    private String status;
    private String status_name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
