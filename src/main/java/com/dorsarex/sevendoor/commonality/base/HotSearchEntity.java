/*
 * Wraps a list of hot searches. Each item is a single keywords string read through a getter.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Hot searches.
 */
public class HotSearchEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String keywords;

        public String getKeywords() {
            return keywords;
        }
    }
}
