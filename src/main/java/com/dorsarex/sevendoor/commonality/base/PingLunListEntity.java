/*
 * Read-only comment list answer. data is a list of DataEntity rows, each with the content text,
 * broker_name, favicon, created_at, an int relationship and mobile. Only content and broker_name
 * can also be changed after loading.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Comments of an object.
 */
public class PingLunListEntity {
    /**
     * Nothing in this class assigns data, so it stays null unless filled from outside; check it
     * before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String content;
        private String broker_name;
        private String favicon;
        private String created_at;
        private int relationship;
        private String mobile;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getRelationship() {
            return relationship;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
