package com.dorsarex.sevendoor.decorate.bean;

/**
 * One customer status with its count, as shown in a detail count list.
 */
public class CustomerStatusCountEntity {

    private String label;
    private String value;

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

}
