/*
 * Recommendation answer whose data carries an int status and a remain string. Both levels
 * implement Serializable and hold only strings and ints, so the whole object can be serialized.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.io.Serializable;

/**
 * Answer of a recommendation.
 */
public class RecommendEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int status;
        private String remain;

        public int getStatus() {
            return status;
        }

        public String getRemain() {
            return remain;
        }
    }
}
