/*
 * Wraps a list of customer-task records. Each record joins a buyer (uid, name, mobile, favicon),
 * the counselor and broker linked to that buyer, a building name, a registration time and a
 * status. Records hold only what is set on them, and no method derives one field from another.
 * Whoever fills a record must therefore keep related fields, such as status and status_code,
 * consistent.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;
import java.util.List;

public class MyTaskWorkEntity implements Serializable {

    /**
     * Null until setData; with no entries the caller sees null, not an empty list, unless an empty
     * list was set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * buyer_uid is an int here while broker_uid and counselor_id are Strings, so comparing
         * them with ids from other beans needs a conversion; an unset value reads as 0.
         */
        private int buyer_uid;
        /**
         * Counselor data comes as name, id, mobile, level and favicon, and broker data as name,
         * uid and mobile; the unprefixed level and favicon are separate fields from
         * counselor_level and counselor_favicon.
         */
        private String counselor_name;
        private String favicon;
        private String counselor_favicon;
        private String counselor_level;
        private String level;
        private String broker_name;
        /**
         * Defaults to false, so a record built without it reads the same as one where the value
         * was explicitly false.
         */
        private boolean can_change_status;
        private String buyer_name;
        private String houses_name;
        private String buyer_mobile;
        /**
         * Stored as a String with no parsing here, so any ordering or date arithmetic has to parse
         * it first.
         */
        private String reg_time;
        /**
         * Two status fields are kept, status and status_code, both Strings and set independently.
         */
        private String status;
        private String counselor_mobile;
        private String broker_mobile;
        private String counselor_id;
        private String broker_uid;
        private String status_code;

        public int getBuyer_uid() {
            return buyer_uid;
        }

        public void setBuyer_uid(int buyer_uid) {
            this.buyer_uid = buyer_uid;
        }

        public String getCounselor_name() {
            return counselor_name;
        }

        public void setCounselor_name(String counselor_name) {
            this.counselor_name = counselor_name;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public String getCounselor_favicon() {
            return counselor_favicon;
        }

        public void setCounselor_favicon(String counselor_favicon) {
            this.counselor_favicon = counselor_favicon;
        }

        public String getCounselor_level() {
            return counselor_level;
        }

        public void setCounselor_level(String counselor_level) {
            this.counselor_level = counselor_level;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public boolean isCan_change_status() {
            return can_change_status;
        }

        public void setCan_change_status(boolean can_change_status) {
            this.can_change_status = can_change_status;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public String getHouses_name() {
            return houses_name;
        }

        public void setHouses_name(String houses_name) {
            this.houses_name = houses_name;
        }

        public String getBuyer_mobile() {
            return buyer_mobile;
        }

        public void setBuyer_mobile(String buyer_mobile) {
            this.buyer_mobile = buyer_mobile;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCounselor_mobile() {
            return counselor_mobile;
        }

        public void setCounselor_mobile(String counselor_mobile) {
            this.counselor_mobile = counselor_mobile;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public String getCounselor_id() {
            return counselor_id;
        }

        public void setCounselor_id(String counselor_id) {
            this.counselor_id = counselor_id;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getStatus_code() {
            return status_code;
        }

        public void setStatus_code(String status_code) {
            this.status_code = status_code;
        }

    }

}
