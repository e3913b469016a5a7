/*
 * Login answer read through getters only: data carries the app_id, broker_uid and broker_name
 * strings. Nothing here stores them, but HomeCity reads an app_id preference for its Authorization
 * header.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Login answer: data carries the issued app_id and the broker.
 */
public class UserSuccessParam {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_id;
        private String broker_uid;
        private String broker_name;

        public String getApp_id() {
            return app_id;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public String getBroker_name() {
            return broker_name;
        }
    }
}
