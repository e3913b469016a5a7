/*
 * Uses public fields and no accessors: a status, and a list of labels with property,
 * property_value and an int matched.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Labels of houses.
 */
public class HouseLableEntity {

    public String status;

    public List<DataBean> data;

    public static class DataBean {

        public String property;

        public String property_value;

        public int matched;
    }
}
