/*
 * Serializable model of one buyer's detail reply: status beside a DataBean holding the buyer's
 * fields, a list of BuyerStatusLineBean entries and two CounselorInfoBean values. counselor_info
 * and broker_info share that one type, so code reading either sees the same five fields. Every
 * nested class implements Serializable, which the whole tree needs to go into a Bundle or intent
 * extra. The status entries carry selected and selectable flags with setters, so they can change
 * after loading.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;
import java.util.List;

public class ClientDetailedBean implements Serializable {

    /**
     * Held as text; compare with equals.
     */
    private String status;
    /**
     * Null until set, so callers of getData must check it before reading fields.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mixes strings, an int, a boolean, nested beans and a list; unset strings and beans are null,
     * the int 0 and the boolean false.
     */
    public static class DataBean implements Serializable {
        private String buyer_uid;
        private String buyer_mobile;
        /**
         * Null when absent; callers must check it before reading its fields.
         */
        private CounselorInfoBean counselor_info;
        private String houses_name;
        /**
         * Times here are kept as text and are not parsed.
         */
        private String reg_time;
        private String buyer_name;
        /**
         * An int, while protect_status, visit_type and time_status are strings.
         */
        private int show_mobile;
        private String protect_status;
        private String visit_type;
        /**
         * This note is separate from the note each status entry keeps.
         */
        private String note;
        /**
         * Null until set; its order is whatever list the setter was given.
         */
        private List<BuyerStatusLineBean> buyer_status_line;
        /**
         * A primitive boolean, so a missing value reads as false.
         */
        private boolean is_counselor;
        private String visit_time;
        /**
         * Same type as counselor_info, holding a second set of broker_name, favicon, level,
         * broker_mobile and broker_uid.
         */
        private CounselorInfoBean broker_info;
        private String time_status;
        /**
         * time_status and time_hour are both strings; nothing here converts them.
         */
        private String time_hour;

        public String getBuyer_uid() {
            return buyer_uid;
        }

        public void setBuyer_uid(String buyer_uid) {
            this.buyer_uid = buyer_uid;
        }

        public String getBuyer_mobile() {
            return buyer_mobile;
        }

        public void setBuyer_mobile(String buyer_mobile) {
            this.buyer_mobile = buyer_mobile;
        }

        public CounselorInfoBean getCounselor_info() {
            return counselor_info;
        }

        public void setCounselor_info(CounselorInfoBean counselor_info) {
            this.counselor_info = counselor_info;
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

        public String getBuyer_name() {
            return buyer_name;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public int getShow_mobile() {
            return show_mobile;
        }

        public void setShow_mobile(int show_mobile) {
            this.show_mobile = show_mobile;
        }

        public String getProtect_status() {
            return protect_status;
        }

        public void setProtect_status(String protect_status) {
            this.protect_status = protect_status;
        }

        public String getVisit_type() {
            return visit_type;
        }

        public void setVisit_type(String visit_type) {
            this.visit_type = visit_type;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<BuyerStatusLineBean> getBuyer_status_line() {
            return buyer_status_line;
        }

        public void setBuyer_status_line(List<BuyerStatusLineBean> buyer_status_line) {
            this.buyer_status_line = buyer_status_line;
        }

        /**
         * The JavaBean "is" prefix on the is_counselor field gives the doubled name
         * isIs_counselor.
         */
        public boolean isIs_counselor() {
            return is_counselor;
        }

        public void setIs_counselor(boolean is_counselor) {
            this.is_counselor = is_counselor;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public CounselorInfoBean getBroker_info() {
            return broker_info;
        }

        public void setBroker_info(CounselorInfoBean broker_info) {
            this.broker_info = broker_info;
        }

        public String getTime_status() {
            return time_status;
        }

        public void setTime_status(String time_status) {
            this.time_status = time_status;
        }

        public String getTime_hour() {
            return time_hour;
        }

        public void setTime_hour(String time_hour) {
            this.time_hour = time_hour;
        }

        /**
         * One entry of buyer_status_line, pairing a description, time, stage and note with two
         * booleans.
         */
        public static class BuyerStatusLineBean implements Serializable {
            private String status_des;
            private String created_at;
            /**
             * stage and flag are ints, 0 when never set.
             */
            private int stage;
            /**
             * Mutable through its setter, false until set.
             */
            private boolean selected;
            private int flag;
            private String note;
            private String buyer_status;
            /**
             * false by default, so an entry reads as not selectable until it is set.
             */
            private boolean selectable;

            public String getStatus_des() {
                return status_des;
            }

            public void setStatus_des(String status_des) {
                this.status_des = status_des;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            /**
             * Boolean getters use the is prefix, so this one is isSelected and the other
             * isSelectable.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getBuyer_status() {
                return buyer_status;
            }

            public void setBuyer_status(String buyer_status) {
                this.buyer_status = buyer_status;
            }

            public boolean isSelectable() {
                return selectable;
            }

            public void setSelectable(boolean selectable) {
                this.selectable = selectable;
            }

        }

        /**
         * Reused for counselor_info and broker_info; every field, level included, is a string.
         */
        public static class CounselorInfoBean implements Serializable {
            private String broker_name;
            private String favicon;
            /**
             * A string here, unlike the int level in the TuiJiankhListRes rows.
             */
            private String level;
            private String broker_mobile;
            /**
             * A string, so compare ids with equals.
             */
            private String broker_uid;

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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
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

        }

    }

}
