/*
 * Wraps a list of allies under data.list. Each ally holds broker_uid, favicon, stage_name,
 * create_time, level and status, all strings with getters only.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Allies at a level.
 */
public class MyAllyEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Stays null when unfilled, so check it before iterating.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String broker_uid;
            private String favicon;
            private String stage_name;
            private String create_time;
            /**
             * level and status are strings, while MyAllyParams sends level as an int. Convert one
             * side before comparing them.
             */
            private String level;
            private String status;

            public String getBroker_uid() {
                return broker_uid;
            }

            public String getFavicon() {
                return favicon;
            }

            public String getStage_name() {
                return stage_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLevel() {
                return level;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
