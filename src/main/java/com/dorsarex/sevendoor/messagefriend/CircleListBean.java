/*
 * Holds one circle record: its identity, chat group id, name and description, and flags for
 * public, approval and membership. It also holds counts and a list of member entries, each with a
 * broker mobile and a nested broker that has a mobile and a favicon. There is no logic: every
 * getter returns the stored value and every setter overwrites it without checks, so nulls and any
 * numbers pass through unchanged.
 */
package com.dorsarex.sevendoor.messagefriend;

import java.util.List;

//圈子消息列表
public class CircleListBean {

    private String image;
    private String easemob_groupid;
    /**
     * Primitive booleans and ints start as false and 0 when nothing sets them, so a missing value
     * cannot be told apart from a real false or zero.
     */
    private boolean is_public;
    private boolean need_approval;
    private String create_user_mobile;
    private int id;
    private String group_name;
    private String group_desc;
    private int avatar_id;
    private String avatar_name;
    private int total_member_count;
    private int group_count;
    private String stage_name;
    private String level;
    private boolean is_join;
    /**
     * Typed as Object, so readers get no type guarantee and must check or cast the value before
     * using it as text.
     */
    private Object city_name;
    /**
     * Stays null until setGroup_user_list is called, so readers should not assume an empty list.
     */
    private List<GroupUserListBean> group_user_list;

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

    /**
     * Boolean getters put "is" in front of the field name, which gives names such as isIs_public
     * and isIs_join.
     */
    public boolean isIs_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public boolean isNeed_approval() {
        return need_approval;
    }

    public void setNeed_approval(boolean need_approval) {
        this.need_approval = need_approval;
    }

    public String getCreate_user_mobile() {
        return create_user_mobile;
    }

    public void setCreate_user_mobile(String create_user_mobile) {
        this.create_user_mobile = create_user_mobile;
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

    public int getAvatar_id() {
        return avatar_id;
    }

    public void setAvatar_id(int avatar_id) {
        this.avatar_id = avatar_id;
    }

    public String getAvatar_name() {
        return avatar_name;
    }

    public void setAvatar_name(String avatar_name) {
        this.avatar_name = avatar_name;
    }

    public Object getCity_name() {
        return city_name;
    }

    public void setCity_name(Object city_name) {
        this.city_name = city_name;
    }

    public int getTotal_member_count() {
        return total_member_count;
    }

    public void setTotal_member_count(int total_member_count) {
        this.total_member_count = total_member_count;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isIs_join() {
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this bean.
     */
    public List<GroupUserListBean> getGroup_user_list() {
        return group_user_list;
    }

    public void setGroup_user_list(List<GroupUserListBean> group_user_list) {
        this.group_user_list = group_user_list;
    }

    /**
     * One entry of group_user_list, holding a circles_id, a mobile and a nested broker.
     */
    public static class GroupUserListBean {

        private int circles_id;
        /**
         * The mobile is stored both here and in broker. The two are set separately, and nothing
         * keeps them equal.
         */
        private String broker_mobile;
        private BrokerBean broker;

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public int getCircles_id() {
            return circles_id;
        }

        public void setCircles_id(int circles_id) {
            this.circles_id = circles_id;
        }

        public BrokerBean getBroker() {
            return broker;
        }

        public void setBroker(BrokerBean broker) {
            this.broker = broker;
        }

        /**
         * Broker details for one member entry. favicon is kept as a plain string and is not
         * checked here.
         */
        public static class BrokerBean {

            private String broker_mobile;
            private String favicon;

            public String getBroker_mobile() {
                return broker_mobile;
            }

            public void setBroker_mobile(String broker_mobile) {
                this.broker_mobile = broker_mobile;
            }

            public String getFavicon() {
                return favicon;
            }

            public void setFavicon(String favicon) {
                this.favicon = favicon;
            }
        }
    }
}
