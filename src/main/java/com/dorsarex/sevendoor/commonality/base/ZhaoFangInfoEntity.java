/*
 * Answer with a customer's details, read through getters only. data is a DataBean that extends
 * CustomerParam. On top of CustomerParam's members it adds: the customer's name, type and
 * property; acreage and budget, each as three strings (the plain value, a max_ value and a _cn
 * value); intention_house_name; comment and like counts as strings; is_favorite and is_like as
 * ints; and the broker fields with stage_name, favicon and level.
 */
package com.dorsarex.sevendoor.commonality.base;

import com.dorsarex.sevendoor.publish.entity.param.CustomerParam;

/**
 * A customer's details.
 */
public class ZhaoFangInfoEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The inherited CustomerParam members sit beside these fields. Any CustomerParam field with
     * the same name as one declared here is hidden by this one, not merged with it.
     */
    public static class DataBean extends CustomerParam {
        private String name;
        private String type;
        private String property;
        private String acreage;
        private String max_acreage;
        private String acreage_cn;
        private String budget;
        private String max_budget;
        private String budget_cn;
        private String intention_house_name;
        /**
         * comment_count and like_count are strings, so incrementing or comparing them needs
         * parsing first.
         */
        private String comment_count;
        private String like_count;
        private int is_favorite;
        private int is_like;
        private String broker_id;
        private String broker_name;
        private String broker_mobile;
        private String stage_name;
        private String favicon;
        private String level;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getProperty() {
            return property;
        }

        public String getAcreage() {
            return acreage;
        }

        public String getMax_acreage() {
            return max_acreage;
        }

        public String getAcreage_cn() {
            return acreage_cn;
        }

        public String getBudget() {
            return budget;
        }

        public String getMax_budget() {
            return max_budget;
        }

        public String getBudget_cn() {
            return budget_cn;
        }

        public String getIntention_house_name() {
            return intention_house_name;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getLike_count() {
            return like_count;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public int getIs_like() {
            return is_like;
        }

        public String getBroker_id() {
            return broker_id;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getLevel() {
            return level;
        }
    }
}
