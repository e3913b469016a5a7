/*
 * Wraps the list of likers. Each has a name, a favicon, a mobile and an int relationship.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Who liked an object.
 */
public class DianZanPeopleEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String favicon;
        /**
         * Unfilled, it reads as 0, the int default.
         */
        private int relationship;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getFavicon() {
            return favicon;
        }

        public int getRelationship() {
            return relationship;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
