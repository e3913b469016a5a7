package com.dorsarex.sevendoor.decorate.bean;

/**
 * One customer status with its count, as shown in a detail count list: the label, the count
 * and the status code to list its customers.
 */
public class CustomerStatusCountEntity {

    private String label;
    private String value;
    private String status_val;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStatus_val() {
        return status_val;
    }

    public void setStatus_val(String status_val) {
        this.status_val = status_val;
    }

}
