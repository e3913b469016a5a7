/*
 * Holds the received red packets answer in two parts: broker_info with the user's totals, and list
 * with one ListBean per packet, which LookMyRedRowAdapter binds into rows. Each bean is a plain
 * Serializable holder, and fields absent from the answer stay null or 0.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets the user received in one year: totals and one row each.
 */
public class LookMyRedRowEntity extends RedPacketBaseEntity {
    /**
     * Null when the answer carries no data; check it before reading broker_info or list.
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
         * Can go to LookMyRedRowAdapter as it is: a null list shows no rows, and because the
         * adapter keeps the reference, rows appended here show after notifyDataSetChanged().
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

        /**
         * The user's totals, kept apart from the per-packet rows in list.
         */
        public static class BrokerInfoBean implements Serializable {
            private String broker_name;
            private String broker_avatar;
            /**
             * The total amount as text, shown as given with no rounding on the client.
             */
            private String receive_money;
            /**
             * Counts come as ints, unlike the money fields, so they need no parsing.
             */
            private int receive_count;
            private int best_count;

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

            public String getReceive_money() {
                return receive_money;
            }

            public void setReceive_money(String receive_money) {
                this.receive_money = receive_money;
            }

            public int getReceive_count() {
                return receive_count;
            }

            public void setReceive_count(int receive_count) {
                this.receive_count = receive_count;
            }

            public int getBest_count() {
                return best_count;
            }

            public void setBest_count(int best_count) {
                this.best_count = best_count;
            }
        }

        /**
         * One received packet, bound by LookMyRedRowAdapter: broker_name, r_time, money with 元
         * added, and the best-luck mark.
         */
        public static class ListBean implements Serializable {
            /**
             * A String here but an int in GroupYIReviceEntity's BonusInfoBean, so passing it there
             * needs Integer.parseInt, which throws on non-numeric text.
             */
            private String bonus_id;
            private String broker_name;
            private String money;
            private String r_time;
            /**
             * Only 1 shows the mark; 0 or any other value hides it.
             */
            private int is_best;
            private String category;

            public String getBonus_id() {
                return bonus_id;
            }

            public void setBonus_id(String bonus_id) {
                this.bonus_id = bonus_id;
            }

            public String getBroker_name() {
                return broker_name;
            }

            public void setBroker_name(String broker_name) {
                this.broker_name = broker_name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getR_time() {
                return r_time;
            }

            public void setR_time(String r_time) {
                this.r_time = r_time;
            }

            public int getIs_best() {
                return is_best;
            }

            public void setIs_best(int is_best) {
                this.is_best = is_best;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }
        }
    }
}
