/*
 * Wraps a status string and a list of label/value pairs; both fields start as null and change only
 * through their setters.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;
import java.util.List;

public class ComplaintBean implements Serializable {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry is a label with a value, both Strings, so a numeric value must be parsed by the
     * caller.
     */
    public static class DataBean implements Serializable {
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

}
