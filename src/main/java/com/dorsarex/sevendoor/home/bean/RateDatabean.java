/*
 * Read-only holder for the base loan rates: with no setters, data and the two rates can only be
 * filled by writing the fields directly, such as by reflection.
 */
package com.dorsarex.sevendoor.home.bean;

/**
 * 基准利率: 商业贷款和公积金贷款, 如 "4.90%".
 */
public class RateDatabean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text, not a number; strip any percent sign before parsing.
         */
        private String lend_trade_rate;
        private String lend_fund_rate;

        public String getLend_trade_rate() {
            return lend_trade_rate;
        }

        public String getLend_fund_rate() {
            return lend_fund_rate;
        }
    }
}
