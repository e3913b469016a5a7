/*
 * Models the detail of one buyer: a status code and its text, the buyer's name, mobile,
 * registration and visit data, the broker and counselor tied to the buyer, and a timeline of
 * status changes. BrokerInfoBean and CounselorInfoBean declare the same five string fields but are
 * separate types, so one cannot be assigned to the other. Every member is a plain field with a
 * getter and setter. Numeric fields default to 0, the boolean to false and objects to null until
 * set.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.util.List;

public class ClientDetailedEntity {

    /**
     * Numeric status code, kept apart from the readable status_des text.
     */
    private int status;
    private BrokerInfoBean broker_info;
    //顾问信息
    private CounselorInfoBean counselor_info;
    /**
     * Read through is_counselor() rather than a getter named after the usual is-prefix pattern,
     * while the setter is setIs_counselor.
     */
    private boolean is_counselor;
    //进度走向
    private List<BuyerStatusLineBean> buyer_status_line;
    /**
     * The buyer id is an int, while the broker ids in the nested beans are strings.
     */
    private int buyer_uid;
    /**
     * Readable status text, set independently of status. Nothing in this class keeps the two
     * consistent.
     */
    private String status_des;
    private String note;
    private String buyer_name;
    private String buyer_mobile;
    /**
     * Registration and visit times are kept as strings, so this class does no parsing or time zone
     * handling.
     */
    private String reg_time;
    private String visit_type;
    private String visit_time;
    /**
     * An int flag rather than a boolean. The meaning of each value is decided by the code that
     * reads it.
     */
    private int show_mobile;

    public boolean is_counselor() {
        return is_counselor;
    }

    public void setIs_counselor(boolean is_counselor) {
        this.is_counselor = is_counselor;
    }

    public int getShow_mobile() {
        return show_mobile;
    }

    public void setShow_mobile(int show_mobile) {
        this.show_mobile = show_mobile;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(int buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public CounselorInfoBean getCounselor_info() {
        return counselor_info;
    }

    public void setCounselor_info(CounselorInfoBean counselor_info) {
        this.counselor_info = counselor_info;
    }

    public String getStatus_des() {
        return status_des;
    }

    public void setStatus_des(String status_des) {
        this.status_des = status_des;
    }

    public BrokerInfoBean getBroker_info() {
        return broker_info;
    }

    public void setBroker_info(BrokerInfoBean broker_info) {
        this.broker_info = broker_info;
    }

    public List<BuyerStatusLineBean> getBuyer_status_line() {
        return buyer_status_line;
    }

    /**
     * Stores the list reference it is given, so later changes to that list show through
     * getBuyer_status_line.
     */
    public void setBuyer_status_line(List<BuyerStatusLineBean> buyer_status_line) {
        this.buyer_status_line = buyer_status_line;
    }

    /**
     * Every field is a string, including broker_uid and level. level holds text such as the sample
     * value shown.
     */
    public static class BrokerInfoBean {
        /**
         * level : 金牌
         */

        private String broker_name;
        private String broker_mobile;
        private String broker_uid;
        private String level;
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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }
    }

    /**
     * Has the same field set as BrokerInfoBean but is a separate nested type. The outer class
     * stores it in counselor_info, beside is_counselor.
     */
    public static class CounselorInfoBean {
        private String broker_name;
        private String broker_mobile;
        private String broker_uid;
        private String level;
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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }
    }

    /**
     * One entry of buyer_status_line. Entries stay in the order the setter was given, and nothing
     * here sorts them by created_at.
     */
    public static class BuyerStatusLineBean {
        /**
         * buyer_status : 已预约
         * created_at : 2017-08-27 15:00:00
         * status_des : 【有意向】
         * flag : 1
         */

        private String buyer_status;
        /**
         * Kept as text, and nothing in this class parses it.
         */
        private String created_at;
        private String status_des;
        /**
         * Defaults to 0 when never set, while the sample entry carries 1.
         */
        private int flag;

        public String getBuyer_status() {
            return buyer_status;
        }

        public void setBuyer_status(String buyer_status) {
            this.buyer_status = buyer_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getStatus_des() {
            return status_des;
        }

        public void setStatus_des(String status_des) {
            this.status_des = status_des;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
