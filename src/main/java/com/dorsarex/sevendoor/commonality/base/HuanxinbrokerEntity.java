/*
 * Wraps one broker under data: broker_uid, stage_name, broker_mobile, favicon and level, all
 * strings read through getters.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * A broker found by mobile, for the chat.
 */
public class HuanxinbrokerEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String broker_uid;
        private String stage_name;
        private String broker_mobile;
        private String favicon;
        /**
         * level is a string here, unlike the int level of ApplyActListEntity rows, so compare it
         * as text.
         */
        private String level;

        public String getBroker_uid() {
            return broker_uid;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getLevel() {
            return level;
        }
    }
}
