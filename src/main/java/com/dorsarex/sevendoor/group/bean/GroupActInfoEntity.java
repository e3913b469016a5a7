/*
 * Wraps an event-detail answer in ResponseEntity whose DataBean holds the event's id, topic, time,
 * address, intro, creator and applied flags, image links and a list of MemberListBean, each with
 * an avatar and a stage name. It holds data only, with no logic.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import java.util.List;

/**
 * A circle event's detail with its signed-up members.
 */
public class GroupActInfoEntity extends ResponseEntity<GroupActInfoEntity.DataBean> {
    public static class DataBean {
        private int id;
        private String topic;
        /**
         * The detail has one activity_time string, while CreateActParams sends separate begin and
         * end times.
         */
        private String activity_time;
        private String detail_address;
        private String intro;
        /**
         * is_creator is an int and must be compared by value, while is_apply is a boolean that
         * reads directly as a condition.
         */
        private int is_creator;
        /**
         * Its getter is isIs_apply, the is-prefix added to the field name.
         */
        private boolean is_apply;
        /**
         * Both lists are null until set, so callers must check before iterating over them.
         */
        private List<String> activity_img_url;
        /**
         * Members are kept in the order set; the class neither sorts them nor removes duplicates.
         */
        private List<MemberListBean> member_list;

        /**
         * Static nested, so a member can be built without a DataBean around it.
         */
        public static class MemberListBean {
            private String favicon;
            private String stage_name;

            public String getFavicon() {
                return favicon;
            }

            public void setFavicon(String favicon) {
                this.favicon = favicon;
            }

            public String getStage_name() {
                return stage_name;
            }

            public void setStage_name(String stage_name) {
                this.stage_name = stage_name;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getIs_creator() {
            return is_creator;
        }

        public void setIs_creator(int is_creator) {
            this.is_creator = is_creator;
        }

        public boolean isIs_apply() {
            return is_apply;
        }

        public void setIs_apply(boolean is_apply) {
            this.is_apply = is_apply;
        }

        public List<String> getActivity_img_url() {
            return activity_img_url;
        }

        public void setActivity_img_url(List<String> activity_img_url) {
            this.activity_img_url = activity_img_url;
        }

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }
    }
}
