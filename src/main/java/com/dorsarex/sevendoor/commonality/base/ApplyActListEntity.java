/*
 * Wraps a list of sign-up rows. Each row holds the applicant's id, created_at, favicon, level,
 * mobile and name, read through getters only.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Sign-ups of an activity.
 */
public class ApplyActListEntity {
    /**
     * There is no setter. If nothing fills it, getData returns null rather than an empty list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String created_at;
        private String favicon;
        /**
         * level is an int, so an unfilled value reads as 0.
         */
        private int level;
        private String mobile;
        private String name;

        public String getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getFavicon() {
            return favicon;
        }

        public int getLevel() {
            return level;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
