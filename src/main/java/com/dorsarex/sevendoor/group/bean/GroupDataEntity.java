/*
 * Maps a list response of circles: ResponseEntity supplies the wrapper, and its payload is a list
 * of DataBean, one per circle. Each DataBean mixes fields read from the response with two local
 * fields, msgTime and unreadMsgCount, which stay 0 until a caller sets them. DataBean and its
 * nested ActivityInfoBean both implement Serializable, so a row can be passed whole through Java
 * serialization, for example as an Intent extra.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Circle list response. data is a list; msgTime and unreadMsgCount are filled locally from the chat conversation.
 */
public class GroupDataEntity extends ResponseEntity<List<GroupDataEntity.DataBean>> {
    /**
     * One circle row. Every field starts at its Java default (0, false or null) and changes only
     * through its setter or the response mapping.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String group_name;
        private String group_desc;
        private String image;
        /**
         * The chat-group id is kept as a String, so compare it as text, not as a number.
         */
        private String easemob_groupid;
        /**
         * Distance is kept as text. Any numeric use, such as sorting by nearness, has to parse it
         * first, and that parse fails on empty or non-numeric text.
         */
        private String distance;
        /**
         * is_master and is_join are ints, unlike the boolean is_remind and is_up below. Reading
         * them therefore needs a numeric test rather than a true/false check.
         */
        private int is_master;
        private int is_join;
        private int total_member_count;
        /**
         * Because these field names already start with is_, their boolean accessors come out as
         * isIs_remind and isIs_up.
         */
        private boolean is_remind;
        private boolean is_up;
        /**
         * Despite the name, this is a long, so it holds a number and not preformatted text. Its
         * unit is not fixed here, so check it before formatting it as a date.
         */
        private long created_at_format;
        /**
         * This field is null until set. Guard it before reading the activity's id, begin_time or
         * topic.
         */
        private ActivityInfoBean activity_info;
        /**
         * This field reuses the tag type of GroupInfoEntity.DataBean, so a change to that class
         * changes how tags are read here too.
         */
        private List<GroupInfoEntity.DataBean.TagsBean> tags;
        /**
         * A default 0 in msgTime or unreadMsgCount cannot be told apart from a real zero, so fill
         * both before showing or ordering rows by them.
         */
        private long msgTime;
        private int unreadMsgCount;

        /**
         * The activity summary must stay Serializable, because DataBean holds it in the
         * non-transient activity_info field. Without it, serializing a row that has an activity
         * would throw NotSerializableException.
         */
        public static class ActivityInfoBean implements Serializable {
            private int id;
            /**
             * begin_time is a String, so any comparison by time needs parsing first.
             */
            private String begin_time;
            private String topic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getEasemob_groupid() {
            return easemob_groupid;
        }

        public void setEasemob_groupid(String easemob_groupid) {
            this.easemob_groupid = easemob_groupid;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getIs_master() {
            return is_master;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public int getTotal_member_count() {
            return total_member_count;
        }

        public void setTotal_member_count(int total_member_count) {
            this.total_member_count = total_member_count;
        }

        public boolean isIs_remind() {
            return is_remind;
        }

        public void setIs_remind(boolean is_remind) {
            this.is_remind = is_remind;
        }

        public boolean isIs_up() {
            return is_up;
        }

        public void setIs_up(boolean is_up) {
            this.is_up = is_up;
        }

        public long getCreated_at_format() {
            return created_at_format;
        }

        public void setCreated_at_format(long created_at_format) {
            this.created_at_format = created_at_format;
        }

        public ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(ActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }

        public List<GroupInfoEntity.DataBean.TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<GroupInfoEntity.DataBean.TagsBean> tags) {
            this.tags = tags;
        }

        public long getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(long msgTime) {
            this.msgTime = msgTime;
        }

        public int getUnreadMsgCount() {
            return unreadMsgCount;
        }

        public void setUnreadMsgCount(int unreadMsgCount) {
            this.unreadMsgCount = unreadMsgCount;
        }
    }
}
