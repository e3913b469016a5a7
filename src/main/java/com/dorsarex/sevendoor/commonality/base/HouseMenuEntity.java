/*
 * Wraps the user's tabs, each with label_name and label_en_name read through getters.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.io.Serializable;
import java.util.List;

/**
 * Home tabs (labels) of the user.
 */
public class HouseMenuEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only DataBean is Serializable, so single tabs can be passed on, but the outer answer itself
     * cannot be serialized.
     */
    public static class DataBean implements Serializable {
        private String label_name;
        private String label_en_name;

        public String getLabel_name() {
            return label_name;
        }

        public String getLabel_en_name() {
            return label_en_name;
        }
    }
}
