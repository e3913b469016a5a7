/*
 * Plain data holder whose fields describe a buyer: name and mobile, time strings, a numeric status
 * with its text, an int mobile flag, one nested counselor record and a list of status entries.
 * Every getter returns the stored field as is, and every setter overwrites it with no checks.
 * Unset strings and objects therefore read as null and unset ints as 0. The list getter hands back
 * the stored list itself, so changes made through it affect this object.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.util.List;

public class KeHu {
    private String note;
    private String buyer_name;
    private String buyer_mobile;
    /**
     * Times are kept as strings; no format is parsed or checked here.
     */
    private String reg_time;
    /**
     * This is a numeric status; status_des holds a separate text that nothing here keeps in step
     * with it.
     */
    private int status;
    /**
     * An int flag; no value is checked or interpreted in this class.
     */
    private int show_mobile;
    private String visit_type;
    private String visit_time;
    /**
     * buyer_uid is an int while the nested broker_uid is a String, so the two are not directly
     * comparable.
     */
    private int buyer_uid;
    private String houses_name;
    private String status_des;
    /**
     * Null until set; callers must check it before reading broker fields.
     */
    private CounselorInfoBean counselor_info;
    /**
     * Kept by reference: the setter stores the given list and the getter returns that same list.
     */
    private List<BuyerStatusLineBean> buyer_status_line;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShow_mobile() {
        return show_mobile;
    }

    public void setShow_mobile(int show_mobile) {
        this.show_mobile = show_mobile;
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

    public int getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(int buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public String getHouses_name() {
        return houses_name;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public String getStatus_des() {
        return status_des;
    }

    public void setStatus_des(String status_des) {
        this.status_des = status_des;
    }

    public CounselorInfoBean getCounselor_info() {
        return counselor_info;
    }

    public void setCounselor_info(CounselorInfoBean counselor_info) {
        this.counselor_info = counselor_info;
    }

    public List<BuyerStatusLineBean> getBuyer_status_line() {
        return buyer_status_line;
    }

    public void setBuyer_status_line(List<BuyerStatusLineBean> buyer_status_line) {
        this.buyer_status_line = buyer_status_line;
    }

    /**
     * This is a static nested type, so its instances need no KeHu; all five fields are strings,
     * level and uid included.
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
     * One entry of buyer_status_line, with its own status_des separate from the outer one.
     */
    public static class BuyerStatusLineBean {
        private String buyer_status;
        private String created_at;
        /**
         * An int marker per entry; this class gives it no meaning and no default beyond 0.
         */
        private int flag;
        private String status_des;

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
