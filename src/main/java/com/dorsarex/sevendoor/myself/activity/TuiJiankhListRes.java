/*
 * Serializable holder for a list reply: the outer class has no fields and only nests DataEntity,
 * whose list holds ListEntity rows of broker, buyer, house and status values. Every field is a
 * plain private value behind a getter and setter that keep its snake_case name, and nothing is
 * validated or converted. Because each level is Serializable, the whole tree can travel in a
 * Bundle or intent extra.
 */
package com.dorsarex.sevendoor.myself.activity;

import java.io.Serializable;
import java.util.List;

/**
 * Has no fields of its own; its content is reached through DataEntity.
 */
public class TuiJiankhListRes implements Serializable {

    /**
     * list stays null until set, so callers iterating it must handle null.
     */
    public static class DataEntity implements Serializable {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One row; every field is null or 0 until set.
         */
        public static class ListEntity implements Serializable {
            private String broker_mobile;
            /**
             * An int, unlike id and the name and phone fields, which are strings.
             */
            private int broker_uid;
            /**
             * An int that defaults to 0 when never set.
             */
            private int show_mobile;
            private String id;
            /**
             * Status values are strings, so compare them with equals rather than ==.
             */
            private String protect_status;
            /**
             * An int level, 0 when never set.
             */
            private int level;
            private String broker_name;
            private String buyer_name;
            private String favicon;
            private String buyer_mobile;
            private String house_name;
            private String status;
            /**
             * Kept as text; nothing here parses it as a date.
             */
            private String created_at;

            public String getBroker_mobile() {
                return broker_mobile;
            }

            public void setBroker_mobile(String broker_mobile) {
                this.broker_mobile = broker_mobile;
            }

            public int getBroker_uid() {
                return broker_uid;
            }

            public void setBroker_uid(int broker_uid) {
                this.broker_uid = broker_uid;
            }

            public int getShow_mobile() {
                return show_mobile;
            }

            public void setShow_mobile(int show_mobile) {
                this.show_mobile = show_mobile;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProtect_status() {
                return protect_status;
            }

            public void setProtect_status(String protect_status) {
                this.protect_status = protect_status;
            }

            /**
             * Returns the raw int; the setter enforces no range.
             */
            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getBroker_name() {
                return broker_name;
            }

            public void setBroker_name(String broker_name) {
                this.broker_name = broker_name;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getFavicon() {
                return favicon;
            }

            public void setFavicon(String favicon) {
                this.favicon = favicon;
            }

            public String getBuyer_mobile() {
                return buyer_mobile;
            }

            public void setBuyer_mobile(String buyer_mobile) {
                this.buyer_mobile = buyer_mobile;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

        }

    }

}
