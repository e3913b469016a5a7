/*
 * Wraps one page of customers in a single list whose entries each carry a uid, a name, a mobile
 * and a checked flag.
 */
package com.dorsarex.sevendoor.finance.bean;

import java.util.List;

/**
 * A page of an adviser's customers to transfer; checked is set on the device.
 */
public class FCustomerBean {

    /**
     * Null until set, so callers must check it before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int uid;
        private String name;
        private String mobile;
        /**
         * Starts false for each new entry and changes only through setChecked.
         */
        private boolean checked;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    }

}
