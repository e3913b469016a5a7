/*
 * Share answer whose data holds one int money_flag; it has the same shape as ShareCountEntity but
 * is a separate type.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Share answer.
 */
public class ShareEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int money_flag;

        public int getMoney_flag() {
            return money_flag;
        }
    }
}
