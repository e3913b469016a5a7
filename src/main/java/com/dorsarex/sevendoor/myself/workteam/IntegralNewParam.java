/*
 * Wraps a list of entries, each with a label, a value, a boolean status and a records string, all
 * set independently with no checks between them.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.io.Serializable;
import java.util.List;

public class IntegralNewParam implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String label;
        /**
         * value and records are Strings, so any number they hold must be parsed by the caller.
         */
        private String value;
        /**
         * A boolean here, unlike the String status in BeanStatus, and reads as false until set.
         */
        private boolean status;
        private String records;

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

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRecords() {
            return records;
        }

        public void setRecords(String records) {
            this.records = records;
        }

    }

}
