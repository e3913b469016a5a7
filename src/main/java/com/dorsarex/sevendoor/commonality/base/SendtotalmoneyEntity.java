/*
 * Read-only wallet totals answer. data holds total and noaudit_commisson as strings, a telephone,
 * an int is_agree and a nested bank_info whose only field is pay_pass.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Wallet totals.
 */
public class SendtotalmoneyEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;
        private String noaudit_commisson;
        private String telephone;
        private int is_agree;
        private BankInfoBean bank_info;

        public String getTotal() {
            return total;
        }

        public String getNoaudit_commisson() {
            return noaudit_commisson;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getIs_agree() {
            return is_agree;
        }

        public BankInfoBean getBank_info() {
            return bank_info;
        }

        /**
         * This object stays null unless filled, so check getBank_info() before calling
         * getPay_pass().
         */
        public static class BankInfoBean {
            private String pay_pass;

            public String getPay_pass() {
                return pay_pass;
            }
        }
    }
}
