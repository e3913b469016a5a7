/*
 * Answer with a talent's details. data is a DataBean that extends PositionParam, so it carries
 * PositionParam's members plus broker_id, broker_mobile, created_at, work_experience_cn, a string
 * like_count, and the is_favorite and is_like ints declared here.
 */
package com.dorsarex.sevendoor.commonality.base;

import com.dorsarex.sevendoor.publish.entity.param.PositionParam;

/**
 * A talent's details.
 */
public class TalentsEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Because this class subclasses PositionParam, the same object can be passed wherever a
     * PositionParam is expected.
     */
    public static class DataBean extends PositionParam {
        private String broker_id;
        private String broker_mobile;
        private String created_at;
        private String work_experience_cn;
        private String like_count;
        private int is_favorite;
        private int is_like;

        public String getBroker_id() {
            return broker_id;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getWork_experience_cn() {
            return work_experience_cn;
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
    }
}
