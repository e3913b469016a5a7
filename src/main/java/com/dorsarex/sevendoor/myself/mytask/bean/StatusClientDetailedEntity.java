/*
 * Describes one customer in detail: buyer id, name, mobile, building, registration time and a
 * status description, plus two flags. It also holds nested records for the linked counselor and
 * broker. The nested records are null until set, so getCounselor_info().getBroker_name() on an
 * unset record throws NullPointerException. The outer class and both nested types implement
 * Serializable.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;

public class StatusClientDetailedEntity implements Serializable {

    /**
     * Read through is_admin() and written through setIs_admin(); the two accessor names follow
     * different patterns, so callers must use each by its own name. Defaults to false.
     */
    private boolean is_admin;
    private CounselorInfoBean counselor_info;
    private BrokerInfoBean broker_info;
    /**
     * A String here, unlike the int buyer_uid in MyTaskWorkEntity.DataBean, so moving a uid
     * between the two needs a conversion.
     */
    private String buyer_uid;
    private String buyer_name;
    private String buyer_mobile;
    private String houses_name;
    private String reg_time;
    /**
     * Only a descriptive String; no status code is stored in this class.
     */
    private String status_des;
    /**
     * Read through is_my_customer() and written through setIs_my_customer(); false until set.
     */
    private boolean is_my_customer;

    public boolean is_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public CounselorInfoBean getCounselor_info() {
        return counselor_info;
    }

    public void setCounselor_info(CounselorInfoBean counselor_info) {
        this.counselor_info = counselor_info;
    }

    public BrokerInfoBean getBroker_info() {
        return broker_info;
    }

    public void setBroker_info(BrokerInfoBean broker_info) {
        this.broker_info = broker_info;
    }

    public String getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(String buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_mobile() {
        return buyer_mobile;
    }

    public void setBuyer_mobile(String buyer_mobile) {
        this.buyer_mobile = buyer_mobile;
    }

    public String getHouses_name() {
        return houses_name;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getStatus_des() {
        return status_des;
    }

    public void setStatus_des(String status_des) {
        this.status_des = status_des;
    }

    public boolean is_my_customer() {
        return is_my_customer;
    }

    public void setIs_my_customer(boolean is_my_customer) {
        this.is_my_customer = is_my_customer;
    }

    /**
     * Broker details: mobile, name, favicon and uid, all Strings and all null until set.
     */
    public static class BrokerInfoBean implements Serializable {
        private String broker_mobile;
        private String broker_name;
        private String favicon;
        private String broker_uid;

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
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

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

    }

    /**
     * Has the same four fields, with the same broker_ names, as BrokerInfoBean. The two are
     * separate types with no common parent besides Object, so one cannot be assigned to the other,
     * and values must be copied field by field.
     */
    public static class CounselorInfoBean implements Serializable {
        private String broker_name;
        private String broker_mobile;
        private String broker_uid;
        private String favicon;

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

    }

}
