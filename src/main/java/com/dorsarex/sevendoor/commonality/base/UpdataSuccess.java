/*
 * Certification answer whose data holds a single status string, read through getStatus(); there is
 * no setter.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Answer of a certification.
 */
public class UpdataSuccess {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
