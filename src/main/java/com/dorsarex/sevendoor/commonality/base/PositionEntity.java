package com.dorsarex.sevendoor.commonality.base;

/**
 * The logged-in broker's position answer; data.status is the certification status.
 */
public class PositionEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String broker_uid;

        public String getStatus() {
            return status;
        }

        public String getBroker_uid() {
            return broker_uid;
        }
    }
}
