/*
 * Holds one building property as a single string, with a getter and setter and no other logic.
 */
package com.dorsarex.sevendoor.publish.entity;

/**
 * Describe:楼盘属性实体类
 */
public class BuildingPropertyEntity {
    private String property_value;

    public String getProperty_value() {
        return property_value;
    }

    public void setProperty_value(String property_value) {
        this.property_value = property_value;
    }
}
