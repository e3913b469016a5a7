/*
 * Holds the data block of a broker-profile reply through read-only getters; is_friend reads as
 * false when it is never set, the default for a boolean field.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

/**
 * 一个经纪人/顾问的资料: 昵称, 头像, 备注, 是否好友.
 */
public class DecorateBrokerInfoEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String stage_name;
        private String favicon;
        private String note;
        private boolean is_friend;

        public String getStage_name() {
            return stage_name;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getNote() {
            return note;
        }

        public boolean isIs_friend() {
            return is_friend;
        }
    }
}
