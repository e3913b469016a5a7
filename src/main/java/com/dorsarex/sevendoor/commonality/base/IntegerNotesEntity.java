/*
 * Wraps the points history. Each row holds add_time, score and desc as strings.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Points history.
 */
public class IntegerNotesEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String add_time;
        /**
         * score is text, so parse it before adding rows up.
         */
        private String score;
        private String desc;

        public String getAdd_time() {
            return add_time;
        }

        public String getScore() {
            return score;
        }

        public String getDesc() {
            return desc;
        }
    }
}
