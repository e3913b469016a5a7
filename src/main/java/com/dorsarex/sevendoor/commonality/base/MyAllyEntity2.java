/*
 * Gives the allies summary: three int counts, plus awardsMoney and qrcode as strings.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Allies summary.
 */
public class MyAllyEntity2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three counts are ints, so unfilled ones read as 0.
         */
        private int firstCount;
        private int secondCount;
        private int thirdCount;
        /**
         * awardsMoney is text, so parse it before any arithmetic.
         */
        private String awardsMoney;
        private String qrcode;

        public int getFirstCount() {
            return firstCount;
        }

        public int getSecondCount() {
            return secondCount;
        }

        public int getThirdCount() {
            return thirdCount;
        }

        public String getAwardsMoney() {
            return awardsMoney;
        }

        public String getQrcode() {
            return qrcode;
        }
    }
}
