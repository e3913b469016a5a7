/*
 * Wallet reward answer. data holds a list of ListBean entries, each with create_time,
 * daybook_type_name, amount and status, all strings. Any arithmetic on amount needs parsing first.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Rewards of the wallet.
 */
public class Wallet_backEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This list is null unless filled from outside, so readers must handle a null list as well
         * as an empty one.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String create_time;
            private String daybook_type_name;
            private String amount;
            private String status;

            public String getCreate_time() {
                return create_time;
            }

            public String getDaybook_type_name() {
                return daybook_type_name;
            }

            public String getAmount() {
                return amount;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
