package com.dorsarex.sevendoor.chitchat.redpacket.base;

import java.io.Serializable;

/**
 * A red packet that has expired (red_status 3).
 */
public class SingeOwerOutDataEntity implements Serializable {
    private boolean error;
    private String status;
    private String msg;
    private String extra;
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

    public static class DataBean implements Serializable {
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
            private int bonus_id;
            private String s_money;
            private int s_count;
            private String leave_msg;
            private String broker_name;
            private String favicon;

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
        }
    }
}
