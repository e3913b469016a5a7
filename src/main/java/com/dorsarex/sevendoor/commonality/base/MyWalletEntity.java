/*
 * Wraps the withdrawals under data.list. Each row holds application_time, id_card, card_number,
 * deposit_amount, mobile, status and card_name, all strings read through getters.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Withdrawals of the wallet.
 */
public class MyWalletEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * There is no setter, and this stays null when unfilled, so check it before iterating.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String application_time;
            private String id_card;
            private String card_number;
            /**
             * The amount is text, so parse it, for example with BigDecimal, before summing rows.
             */
            private String deposit_amount;
            private String mobile;
            /**
             * status is text too, so compare it as a string.
             */
            private String status;
            private String card_name;

            public String getApplication_time() {
                return application_time;
            }

            public String getId_card() {
                return id_card;
            }

            public String getCard_number() {
                return card_number;
            }

            public String getDeposit_amount() {
                return deposit_amount;
            }

            public String getMobile() {
                return mobile;
            }

            public String getStatus() {
                return status;
            }

            public String getCard_name() {
                return card_name;
            }
        }
    }
}
