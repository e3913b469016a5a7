/*
 * Maps the reply to a join request. ResponseEntity wraps a single DataBean rather than a list, and
 * that DataBean holds the circle's member count and its notification flag.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

/**
 * Answer to joining a circle: its member count and whether its messages notify.
 */
public class GroupJoinEntity extends ResponseEntity<GroupJoinEntity.DataBean> {
    public static class DataBean {
        private int member_count;
        /**
         * is_remind is a boolean here, so its accessor is isIs_remind, the same as in
         * GroupDataEntity.DataBean.
         */
        private boolean is_remind;

        public int getMember_count() {
            return member_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }

        public boolean isIs_remind() {
            return is_remind;
        }

        public void setIs_remind(boolean is_remind) {
            this.is_remind = is_remind;
        }
    }
}
