/*
 * Holds the sent red packets answer in two parts: broker_info with the user's sending totals, and
 * list with one ListBean per packet, which LookMyOutRedRowAdapter binds into rows. Fields absent
 * from the answer stay null or 0.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets the user sent in one year: totals and one row each.
 */
public class LookOutRedEntity extends RedPacketBaseEntity {
    /**
     * Null when the answer carries no data; check it before reading its parts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private BrokerInfoBean broker_info;
        /**
         * Passed to LookMyOutRedRowAdapter as it is: null shows no rows, and rows appended later
         * show after notifyDataSetChanged().
         */
        private List<ListBean> list;

        public BrokerInfoBean getBroker_info() {
            return broker_info;
        }

        public void setBroker_info(BrokerInfoBean broker_info) {
            this.broker_info = broker_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class BrokerInfoBean implements Serializable {
            private String broker_name;
            private String broker_avatar;
            /**
             * The total sent, as text, shown as given, so no rounding happens on the client.
             */
            private String bonus_money;
            private int bonus_count;

            public String getBroker_name() {
                return broker_name;
            }

            public void setBroker_name(String broker_name) {
                this.broker_name = broker_name;
            }

            public String getBroker_avatar() {
                return broker_avatar;
            }

            public void setBroker_avatar(String broker_avatar) {
                this.broker_avatar = broker_avatar;
            }

            public String getBonus_money() {
                return bonus_money;
            }

            public void setBonus_money(String bonus_money) {
                this.bonus_money = bonus_money;
            }

            public int getBonus_count() {
                return bonus_count;
            }

            public void setBonus_count(int bonus_count) {
                this.bonus_count = bonus_count;
            }
        }

        /**
         * One sent packet, bound by LookMyOutRedRowAdapter into its kind, create_time, s_money
         * with 元 added, and the taken/total count.
         */
        public static class ListBean implements Serializable {
            /**
             * A String here but an int in GroupYIReviceEntity's BonusInfoBean; converting between
             * the two needs parsing, which fails on non-numeric text.
             */
            private String bonus_id;
            /**
             * Only "2" is shown as a lucky packet; any other value, null included, is shown as a
             * normal one.
             */
            private String type;
            private String s_money;
            /**
             * The total number of shares; the adapter prints receive_count over it, e.g. 3 of 5 as
             * "3/5个".
             */
            private int s_count;
            private int receive_count;
            /**
             * Shown as given, with no parsing or reformatting.
             */
            private String create_time;

            public String getBonus_id() {
                return bonus_id;
            }

            public void setBonus_id(String bonus_id) {
                this.bonus_id = bonus_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getS_money() {
                return s_money;
            }

            public void setS_money(String s_money) {
                this.s_money = s_money;
            }

            public int getS_count() {
                return s_count;
            }

            public void setS_count(int s_count) {
                this.s_count = s_count;
            }

            public int getReceive_count() {
                return receive_count;
            }

            public void setReceive_count(int receive_count) {
                this.receive_count = receive_count;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
