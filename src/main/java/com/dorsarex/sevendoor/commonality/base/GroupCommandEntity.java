/*
 * Wraps the circle found by a command word: its id, group_name, image, is_join flag and
 * max_user_count.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.io.Serializable;

/**
 * A circle found by its command word.
 */
public class GroupCommandEntity implements Serializable {
    /**
     * Serializable together with its DataBean, so the whole answer can be passed on, for example
     * as an Intent extra.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String group_name;
        private String image;
        /**
         * is_join is an int, so it reads as 0 when unfilled.
         */
        private int is_join;
        /**
         * The member limit is a string, so parse it before comparing it to a count.
         */
        private String max_user_count;

        public String getId() {
            return id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getImage() {
            return image;
        }

        public int getIs_join() {
            return is_join;
        }

        public String getMax_user_count() {
            return max_user_count;
        }
    }
}
