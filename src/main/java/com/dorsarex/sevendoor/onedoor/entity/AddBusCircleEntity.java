/*
 * Holds the business circles from a parsed response under data, each one an id and a name, next to
 * whatever BaseEntity carries.
 */
package com.dorsarex.sevendoor.onedoor.entity;

import java.util.List;

/**
 * Business circles of one area (BUSINESSCIRCLE).
 */
public class AddBusCircleEntity extends BaseEntity {
    /**
     * Null until set, so a caller checks it before looping over the circles.
     */
    private List<DataBean> data;

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
