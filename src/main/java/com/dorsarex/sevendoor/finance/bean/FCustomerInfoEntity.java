/*
 * Holds one customer record as a flag plus three nested parts: two people of the same BrokerBean
 * type, the customer's details in CustomerBean, and a list of LineBean status entries. All are
 * plain beans with getters and setters. Nothing here orders the line, checks a stage or links
 * fields across parts. Unset objects and the list stay null, booleans false and ints 0.
 */
package com.dorsarex.sevendoor.finance.bean;

import java.util.List;

/**
 * A finance customer's record: the broker and the adviser, the customer, and the status line
 * by stage (1 contact, 2 relate, 3 card, 4 commission).
 */
public class FCustomerInfoEntity {

    /**
     * A single boolean for the whole record, held apart from the broker and counselor objects
     * below.
     */
    private boolean is_counselor;
    /**
     * broker and counselor share BrokerBean, so both carry the same three fields; either stays
     * null when not set.
     */
    private BrokerBean broker;
    private BrokerBean counselor;
    private CustomerBean customer;
    /**
     * Stored as given and may hold any number of entries; the class neither sorts it by stage nor
     * limits its length.
     */
    private List<LineBean> line;

    public boolean isIs_counselor() {
        return is_counselor;
    }

    public void setIs_counselor(boolean is_counselor) {
        this.is_counselor = is_counselor;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    public BrokerBean getCounselor() {
        return counselor;
    }

    public void setCounselor(BrokerBean counselor) {
        this.counselor = counselor;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public List<LineBean> getLine() {
        return line;
    }

    public void setLine(List<LineBean> line) {
        this.line = line;
    }

    /**
     * Name, mobile and avatar for one person, all Strings.
     */
    public static class BrokerBean {
        private String broker_name;
        private String broker_mobile;
        private String avatar;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }

    /**
     * Customer fields, all Strings except is_show_phone. The times and the amount stay text and
     * are not parsed here.
     */
    public static class CustomerBean {
        private String customer_name;
        private String customer_mobile;
        private String product_name;
        /**
         * A boolean kept beside customer_mobile; nothing here hides or shows the number because of
         * it.
         */
        private boolean is_show_phone;
        private String recommend_at;
        private String show_visit_type;
        private String show_visit_time;
        /**
         * Text, not a number, unlike the double amount in WithdrawalParam.
         */
        private String amount;
        private String collection_last_time;
        private String show_address;

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public void setCustomer_mobile(String customer_mobile) {
            this.customer_mobile = customer_mobile;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public boolean isIs_show_phone() {
            return is_show_phone;
        }

        public void setIs_show_phone(boolean is_show_phone) {
            this.is_show_phone = is_show_phone;
        }

        public String getRecommend_at() {
            return recommend_at;
        }

        public void setRecommend_at(String recommend_at) {
            this.recommend_at = recommend_at;
        }

        public String getShow_visit_type() {
            return show_visit_type;
        }

        public void setShow_visit_type(String show_visit_type) {
            this.show_visit_type = show_visit_type;
        }

        public String getShow_visit_time() {
            return show_visit_time;
        }

        public void setShow_visit_time(String show_visit_time) {
            this.show_visit_time = show_visit_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCollection_last_time() {
            return collection_last_time;
        }

        public void setCollection_last_time(String collection_last_time) {
            this.collection_last_time = collection_last_time;
        }

        public String getShow_address() {
            return show_address;
        }

        public void setShow_address(String show_address) {
            this.show_address = show_address;
        }

    }

    /**
     * One entry of the status line. Its ints and strings are stored as set, and selected and
     * selectable are plain flags changed through their setters.
     */
    public static class LineBean {
        /**
         * An int with no range check here, so values outside 1 to 4 are kept as they come.
         */
        private int stage;
        /**
         * A second int beside stage, stored without any check.
         */
        private int flag;
        /**
         * status and status_name are separate Strings; nothing here maps one to the other.
         */
        private String status;
        private String status_name;
        private String note;
        /**
         * A String that is not parsed here, so ordering entries by it would compare text.
         */
        private String created_at;
        private boolean selected;
        /**
         * selected and selectable are independent. An entry can be selected while selectable is
         * false, since nothing here links them.
         */
        private boolean selectable;

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

    }

}
