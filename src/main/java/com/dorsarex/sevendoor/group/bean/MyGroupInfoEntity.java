/*
 * Flat bean for one group's details, holding the same fields as GroupInfoEntity.DataBean without
 * the status, msg and code envelope, plus is_broker_v and is_broker_detail. Its tags and merbers
 * lists use GroupInfoEntity.DataBean's TagsBean and MerbersBean types, so a list taken from a
 * GroupInfoEntity can be set here without conversion. It also declares its own nested TagsBean and
 * MerbersBean with identical fields, and these are distinct types from those. Like the other beans
 * here, it only stores and returns values.
 */
package com.dorsarex.sevendoor.group.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable in its own right because it is the data object itself, not an envelope; the
 * GroupInfoEntity bean types in its lists implement Serializable too.
 */
public class MyGroupInfoEntity implements Serializable{

    /**
     * is_show and is_join are ints while the other is_ flags here are booleans, so test is_show
     * against a number.
     */
    private int is_show;
    private boolean is_remind;
    private boolean is_top;
    private boolean is_up;
    /**
     * Boolean here, while GroupMemberEntity.DataBean stores is_master as an int, and no conversion
     * between the two exists in these classes.
     */
    private boolean is_master;
    /**
     * Not derived from merbers; the two are set independently and can disagree.
     */
    private int total_members_count;
    private String master_name;
    private String nickname;
    private String group_name;
    private String easemob_groupid;
    private int id;
    private String group_style_desc;
    private String image;
    private String group_style;
    private String dec;
    private int is_join;

    //经纪人是否认证
    public boolean isIs_broker_v() {
        return is_broker_v;
    }

    public void setIs_broker_v(boolean is_broker_v) {
        this.is_broker_v = is_broker_v;
    }

    /**
     * GroupInfoEntity.DataBean has no such field, so copying from that bean leaves this false.
     */
    private boolean is_broker_v;

    public String getIs_broker_detail() {
        return is_broker_detail;
    }

    public void setIs_broker_detail(String is_broker_detail) {
        this.is_broker_detail = is_broker_detail;
    }

    /**
     * A String that is null until set, held beside the boolean is_broker_v.
     */
    private String is_broker_detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public GroupDataEntity.DataBean.ActivityInfoBean getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(GroupDataEntity.DataBean.ActivityInfoBean activity_info) {
        this.activity_info = activity_info;
    }

    /**
     * Shares GroupDataEntity's nested type with GroupInfoEntity.DataBean, so one instance can be
     * handed across by reference.
     */
    private GroupDataEntity.DataBean.ActivityInfoBean activity_info;

    public String getGroup_style_desc() {
        return group_style_desc;
    }

    public void setGroup_style_desc(String group_style_desc) {
        this.group_style_desc = group_style_desc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isIs_up() {
        return is_up;
    }

    public void setIs_up(boolean is_up) {
        this.is_up = is_up;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }

    public String getGroup_style() {
        return group_style;
    }

    public void setGroup_style(String group_style) {
        this.group_style = group_style;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    private String group_desc;
    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getTotal_members_count() {
        return total_members_count;
    }

    public void setTotal_members_count(int total_members_count) {
        this.total_members_count = total_members_count;
    }

    public boolean isIs_master() {
        return is_master;
    }

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    /**
     * Returns GroupInfoEntity.DataBean.TagsBean elements, not this class's own TagsBean, so code
     * expecting MyGroupInfoEntity.TagsBean will not compile against this list.
     */
    public List<GroupInfoEntity.DataBean.TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<GroupInfoEntity.DataBean.TagsBean> tags) {
        this.tags = tags;
    }

    public List<GroupInfoEntity.DataBean.MerbersBean> getMerbers() {
        return merbers;
    }

    public void setMerbers(List<GroupInfoEntity.DataBean.MerbersBean> merbers) {
        this.merbers = merbers;
    }
    /**
     * Both lists are stored and returned by reference and stay null until set.
     */
    private List<GroupInfoEntity.DataBean.TagsBean> tags;
    private List<GroupInfoEntity.DataBean.MerbersBean> merbers;

    /**
     * Same two fields as GroupInfoEntity.DataBean.TagsBean but a separate class, so the tags field
     * above cannot hold instances of it.
     */
    public static class TagsBean implements Serializable{
        private int id;
        private String tag_name_zh;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag_name_zh() {
            return tag_name_zh;
        }

        public void setTag_name_zh(String tag_name_zh) {
            this.tag_name_zh = tag_name_zh;
        }
    }

    /**
     * Matches GroupInfoEntity.DataBean.MerbersBean field for field, but as a distinct type it
     * cannot be added to the merbers list above.
     */
    public static class MerbersBean implements Serializable{
        private String broker_uid;
        private String broker_mobile;
        private String level;
        private String stage_name;
        private String favicon;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }
    }
}
