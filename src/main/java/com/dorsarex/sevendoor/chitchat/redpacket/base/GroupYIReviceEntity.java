/*
 * Holds a red packet answer as three nested levels: data has the packet status and bonus_info, and
 * bonus_info has the packet's totals, display fields and the list of takers. Each level is a plain
 * Serializable holder, and fields absent from the answer stay null or 0. The subclasses share
 * these nested beans, so a field added here appears in each of them.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import java.io.Serializable;
import java.util.List;

/**
 * A group red packet the user has taken (red_status 2), with who took how much. Also the shape of
 * GroupNoReviceEntity, SingeOwerNotReviceEntity, SingeOwerOutDataEntity and LookLuckyEntity,
 * which extend it.
 */
public class GroupYIReviceEntity extends RedPacketBaseEntity {
    /**
     * Null when the answer carries no data, so callers check it before reading the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as a string, so compare it with "2".equals(...) and not ==; the value "2" is the
         * taken state.
         */
        private String red_status;
        private BonusInfoBean bonus_info;

        public String getRed_status() {
            return red_status;
        }

        public void setRed_status(String red_status) {
            this.red_status = red_status;
        }

        public BonusInfoBean getBonus_info() {
            return bonus_info;
        }

        public void setBonus_info(BonusInfoBean bonus_info) {
            this.bonus_info = bonus_info;
        }

        public static class BonusInfoBean implements Serializable {
            /**
             * An int here, while the sent and received row beans keep bonus_id as a String, so
             * moving an id between them needs a conversion.
             */
            private int bonus_id;
            /**
             * Money is kept as text and shown as given, so the client does no rounding.
             */
            private String s_money;
            /**
             * These are the same field names that LookMyOutRedRowAdapter prints for sent packets
             * as receive_count/s_count, e.g. "3/5个".
             */
            private int s_count;
            private String leave_msg;
            private String broker_name;
            private String favicon;
            private int receive_count;
            private String receive_money;
            /**
             * Null when absent; RedPacketRowAdapter counts a null list as no rows, so
             * CheckLuckyAdapter can take it directly.
             */
            private List<ReceiveBrokerListBean> receive_broker_list;

            public int getBonus_id() {
                return bonus_id;
            }

            public void setBonus_id(int bonus_id) {
                this.bonus_id = bonus_id;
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

            public String getLeave_msg() {
                return leave_msg;
            }

            public void setLeave_msg(String leave_msg) {
                this.leave_msg = leave_msg;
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

            public int getReceive_count() {
                return receive_count;
            }

            public void setReceive_count(int receive_count) {
                this.receive_count = receive_count;
            }

            public String getReceive_money() {
                return receive_money;
            }

            public void setReceive_money(String receive_money) {
                this.receive_money = receive_money;
            }

            public List<ReceiveBrokerListBean> getReceive_broker_list() {
                return receive_broker_list;
            }

            public void setReceive_broker_list(List<ReceiveBrokerListBean> receive_broker_list) {
                this.receive_broker_list = receive_broker_list;
            }

            /**
             * One taker, bound into a row by CheckLuckyAdapter: the avatar from favicon, then the
             * name, time and amount.
             */
            public static class ReceiveBrokerListBean implements Serializable {
                private String broker_uid;
                private String broker_name;
                private String favicon;
                /**
                 * Text that gets 元 appended at display, e.g. "2.00" shows "2.00元".
                 */
                private String receive_money;
                /**
                 * Shown as given, with no parsing or formatting.
                 */
                private String r_time;
                /**
                 * Only 1 shows the best-luck mark in CheckLuckyAdapter; 0 or any other value hides
                 * it.
                 */
                private int is_best;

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

                public String getFavicon() {
                    return favicon;
                }

                public void setFavicon(String favicon) {
                    this.favicon = favicon;
                }

                public String getReceive_money() {
                    return receive_money;
                }

                public void setReceive_money(String receive_money) {
                    this.receive_money = receive_money;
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
            }
        }
    }
}
