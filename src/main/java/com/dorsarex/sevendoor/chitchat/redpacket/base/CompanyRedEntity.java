/*
 * Holds a response in three nested levels. The outer envelope has an error flag, status, msg,
 * extra and a loosely typed code. Inside it, a DataBean carries red_status and a BonusInfoBean
 * with the packet and display details. Every type is a plain mutable holder with no validation, so
 * each field is whatever the populating code set. Nested objects stay null until assigned, so
 * callers reaching packet details through getData() and then getBonus_info() must check for null
 * at each step.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

public class CompanyRedEntity {

    /**
     * This is a primitive boolean, so it reads false when never set, and an absent flag cannot be
     * told apart from an explicit false.
     */
    private boolean error;

    private String status;
    private String msg;
    private String extra;
    /**
     * Declared as Object, so any value can be stored here, such as a number, string or nested
     * structure. Callers must check its runtime type before casting.
     */
    private Object code;
    /**
     * This is null until setData is called, and getData returns that null unchanged.
     */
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

    /**
     * Being static and nested, it can be created without an enclosing CompanyRedEntity instance.
     */
    public static class DataBean {

        /**
         * Kept as a String; no set of allowed values is enforced here.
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

        /**
         * Amounts, image sizes and the other details here are Strings, except bonus_id. No numeric
         * parsing, rounding or range checks happen in this class.
         */
        public static class BonusInfoBean {

            /**
             * This is a primitive int, so it reads 0 when never set, whereas the String fields
             * stay null.
             */
            private int bonus_id;
            private String receive_money;
            private String third_title;
            private String third_head_img;
            private String third_show_img;
            private String third_img;
            private String third_show_type;
            private String third_show_house_id;
            private String leave_msg;
            private String third_show_url;
            /**
             * Width and height are Strings, so a caller sizing an image must parse them first. For
             * example, "300" and "150" give a 2:1 ratio only after conversion to numbers.
             */
            private String third_show_img_width;
            private String third_show_img_height;

            public String getThird_head_img() {
                return third_head_img;
            }

            public void setThird_head_img(String third_head_img) {
                this.third_head_img = third_head_img;
            }

            public String getThird_show_img_width() {
                return third_show_img_width;
            }

            public void setThird_show_img_width(String third_show_img_width) {
                this.third_show_img_width = third_show_img_width;
            }

            public String getThird_show_img_height() {
                return third_show_img_height;
            }

            public void setThird_show_img_height(String third_show_img_height) {
                this.third_show_img_height = third_show_img_height;
            }

            public String getReceive_money() {
                return receive_money;
            }

            public void setReceive_money(String receive_money) {
                this.receive_money = receive_money;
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

            public String getThird_title() {
                return third_title;
            }

            public void setThird_title(String third_title) {
                this.third_title = third_title;
            }

            public String getThird_show_type() {
                return third_show_type;
            }

            public void setThird_show_type(String third_show_type) {
                this.third_show_type = third_show_type;
            }

            public String getThird_show_house_id() {
                return third_show_house_id;
            }

            public void setThird_show_house_id(String third_show_house_id) {
                this.third_show_house_id = third_show_house_id;
            }

            public String getThird_show_img() {
                return third_show_img;
            }

            public void setThird_show_img(String third_show_img) {
                this.third_show_img = third_show_img;
            }

            public String getThird_img() {
                return third_img;
            }

            public void setThird_img(String third_img) {
                this.third_img = third_img;
            }

            public String getThird_show_url() {
                return third_show_url;
            }

            public void setThird_show_url(String third_show_url) {
                this.third_show_url = third_show_url;
            }
        }
    }
}
