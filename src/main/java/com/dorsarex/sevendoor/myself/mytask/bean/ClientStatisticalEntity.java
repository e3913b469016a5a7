/*
 * Carries one statistics result: a time window given as start and end strings, a total customer
 * count, and two lists. One list holds counselors as uid and name pairs, and the other holds
 * status values with their descriptions. The outer class and both nested types implement
 * Serializable. An instance with filled lists can therefore go through Java serialization, as long
 * as the list implementations are serializable too.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;
import java.util.List;

public class ClientStatisticalEntity implements Serializable {

    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<CounselorListBean> counselor_list;
    private String start_time;
    private String end_time;
    private List<StatusListBean> status_list;
    /**
     * Kept as a String, so callers must parse it before any arithmetic; a non-numeric value fails
     * at that parse, not here.
     */
    private String customer_total_count;

    public List<CounselorListBean> getCounselor_list() {
        return counselor_list;
    }

    public void setCounselor_list(List<CounselorListBean> counselor_list) {
        this.counselor_list = counselor_list;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<StatusListBean> getStatus_list() {
        return status_list;
    }

    public void setStatus_list(List<StatusListBean> status_list) {
        this.status_list = status_list;
    }

    public String getCustomer_total_count() {
        return customer_total_count;
    }

    public void setCustomer_total_count(String customer_total_count) {
        this.customer_total_count = customer_total_count;
    }

    public static class CounselorListBean implements Serializable {
        private String broker_uid;
        private String broker_name;

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

    }

    /**
     * Pairs a status_val with its describe text; nothing here ties status_val to the status fields
     * of other beans.
     */
    public static class StatusListBean implements Serializable {
        private String status_val;
        private String describe;

        public String getStatus_val() {
            return status_val;
        }

        public void setStatus_val(String status_val) {
            this.status_val = status_val;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

    }

}
