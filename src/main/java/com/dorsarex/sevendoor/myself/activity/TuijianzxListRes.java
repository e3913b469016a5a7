/*
 * Serializable holder for another list reply: the outer class nests DataEntity, whose list holds
 * ListEntity rows with customer, decoration company, decorator and status values. Each field sits
 * behind a getter and setter that keep its snake_case name, and none of them validates or
 * converts. Every level implements Serializable, so the tree can be put in a Bundle or intent
 * extra as one value.
 */
package com.dorsarex.sevendoor.myself.activity;

import java.io.Serializable;
import java.util.List;

/**
 * No fields of its own; the content lives in DataEntity.
 */
public class TuijianzxListRes implements Serializable {

    public static class DataEntity implements Serializable {
        /**
         * Null until set; callers iterating it must handle null.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One row; its strings are null and its int is 0 until set.
         */
        public static class ListEntity implements Serializable {
            private String customer_name;
            /**
             * Held as a string, so tests on it compare text rather than numbers.
             */
            private String is_show_phone;
            private String mobile;
            private String decoration_company;
            /**
             * Kept as text; nothing here parses it as a date.
             */
            private String create_date;
            /**
             * Also a string; compare with equals, not ==.
             */
            private String status;
            private String decoration_favicon;
            /**
             * The only int field in the row, 0 when never set.
             */
            private int decorator_level;
            private String decorator;
            private String decorator_phone;
            /**
             * id is text, so an id such as "007" keeps its leading zeros.
             */
            private String id;
            /**
             * A string here, while TuiJiankhListRes rows hold broker_uid as an int, so the two
             * cannot be compared directly.
             */
            private String broker_uid;
            private String counselor_id;

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getIs_show_phone() {
                return is_show_phone;
            }

            public void setIs_show_phone(String is_show_phone) {
                this.is_show_phone = is_show_phone;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDecoration_company() {
                return decoration_company;
            }

            public void setDecoration_company(String decoration_company) {
                this.decoration_company = decoration_company;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDecoration_favicon() {
                return decoration_favicon;
            }

            public void setDecoration_favicon(String decoration_favicon) {
                this.decoration_favicon = decoration_favicon;
            }

            /**
             * Returns the raw int; the setter enforces no range.
             */
            public int getDecorator_level() {
                return decorator_level;
            }

            public void setDecorator_level(int decorator_level) {
                this.decorator_level = decorator_level;
            }

            public String getDecorator() {
                return decorator;
            }

            public void setDecorator(String decorator) {
                this.decorator = decorator;
            }

            public String getDecorator_phone() {
                return decorator_phone;
            }

            public void setDecorator_phone(String decorator_phone) {
                this.decorator_phone = decorator_phone;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBroker_uid() {
                return broker_uid;
            }

            public void setBroker_uid(String broker_uid) {
                this.broker_uid = broker_uid;
            }

            public String getCounselor_id() {
                return counselor_id;
            }

            public void setCounselor_id(String counselor_id) {
                this.counselor_id = counselor_id;
            }

        }

    }

}
