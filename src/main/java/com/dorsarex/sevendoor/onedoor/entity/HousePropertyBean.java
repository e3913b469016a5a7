/*
 * Serializable bean holding one house_type, property and property_value triple. It is the same
 * trio that label entries in the edit-house responses carry, minus matched. Being Serializable
 * lets it go into a Bundle.
 */
package com.dorsarex.sevendoor.onedoor.entity;

import java.io.Serializable;

public class HousePropertyBean implements Serializable {

    /**
     * house_type : 项目优势
     * property : 级别
     * property_value : 大体量
     */

    private String house_type;
    private String property;
    private String property_value;

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getProperty_value() {
        return property_value;
    }

    public void setProperty_value(String property_value) {
        this.property_value = property_value;
    }
}
