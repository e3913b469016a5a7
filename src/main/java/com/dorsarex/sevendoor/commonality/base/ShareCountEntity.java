/*
 * Answer to a house share-count request; data carries only the int money_flag, read through
 * getMoney_flag().
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Share count of a house.
 */
public class ShareCountEntity {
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
