/*
 * Holds the parsed reply to a recommendation request: a top-level status and msg, and a data block
 * with the city, a rec_customer_count, the counselor's name, mobile, avatar and level, a buyer id,
 * and one result entry per mobile.
 */
package com.dorsarex.sevendoor.home.tuijian;

import java.util.List;

/**
 * 推荐客户到楼盘的结果: list 每项一个 status ("1" 成功, "2" 已被推荐, "3" 超过每日上限, "4" 手机号不合法),
 * 以及楼盘置业顾问的信息.
 */
public class TjLoupanResponse {
    /**
     * The top-level status and msg describe the request as a whole, while each list entry carries
     * its own status for one mobile.
     */
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String city;
        private int rec_customer_count;
        private String counselor_name;
        private String counselor_mobile;
        private String counselor_favicon;
        private String counselor_level;
        private String buyer_id;
        private List<ListBean> list;

        public String getCity() {
            return city;
        }

        public int getRec_customer_count() {
            return rec_customer_count;
        }

        public String getCounselor_name() {
            return counselor_name;
        }

        public String getCounselor_mobile() {
            return counselor_mobile;
        }

        public String getCounselor_favicon() {
            return counselor_favicon;
        }

        public String getCounselor_level() {
            return counselor_level;
        }

        public String getBuyer_id() {
            return buyer_id;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry per mobile, holding the number and its result status as a string, so
         * comparisons are made against "1" and not an int.
         */
        public static class ListBean {
            private String mobile;
            private String status;

            public String getMobile() {
                return mobile;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
