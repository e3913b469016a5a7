/*
 * Holds a response with the same envelope shape as CompanyRedEntity: an error flag, status, msg,
 * extra, an Object code and a DataBean with red_status. Its BonusInfoBean pairs unprefixed fields
 * (broker_name, favicon, s_money and s_count) with receive_-prefixed counterparts and a time
 * value, r_time. Callers walk getData() and then getBonus_info(), and either may return null if
 * never set.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

public class SingeOwerYiReviceEntity {

    /**
     * This is a primitive, so an unset flag also reads false.
     */
    private boolean error;
    private String status;
    private String msg;
    private String extra;
    /**
     * Typed as Object, so its runtime class depends on what was stored; check it before casting.
     */
    private Object code;
    private DataBean data;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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

        /**
         * This class is separate from CompanyRedEntity's nested class of the same name. The two
         * are not interchangeable, even though both expose bonus_id and receive_money.
         */
        public static class BonusInfoBean {

            /**
             * Both int fields, this one and s_count, read 0 when unset, while the String fields
             * read null.
             */
            private int bonus_id;
            private String s_money;
            private int s_count;
            private String leave_msg;
            private String broker_name;
            private String favicon;
            private String receive_broker_name;
            private String receive_money;
            private String receive_favicon;
            /**
             * The time is a String with no parsing, so its format is whatever was stored.
             */
            private String r_time;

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

            public int getS_count() {
                return s_count;
            }

            public void setS_count(int s_count) {
                this.s_count = s_count;
            }

            public String getS_money() {
                return s_money;
            }

            public void setS_money(String s_money) {
                this.s_money = s_money;
            }

            public String getLeave_msg() {
                return leave_msg;
            }

            public void setLeave_msg(String leave_msg) {
                this.leave_msg = leave_msg;
            }

            public int getBonus_id() {
                return bonus_id;
            }

            public void setBonus_id(int bonus_id) {
                this.bonus_id = bonus_id;
            }

            public String getReceive_broker_name() {
                return receive_broker_name;
            }

            public void setReceive_broker_name(String receive_broker_name) {
                this.receive_broker_name = receive_broker_name;
            }

            public String getReceive_money() {
                return receive_money;
            }

            public void setReceive_money(String receive_money) {
                this.receive_money = receive_money;
            }

            public String getReceive_favicon() {
                return receive_favicon;
            }

            public void setReceive_favicon(String receive_favicon) {
                this.receive_favicon = receive_favicon;
            }

            public String getR_time() {
                return r_time;
            }

            public void setR_time(String r_time) {
                this.r_time = r_time;
            }
        }
    }
}
