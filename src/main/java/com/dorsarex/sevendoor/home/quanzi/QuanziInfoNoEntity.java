/*
 * Holds a response envelope (an error flag, status, msg, extra text and an untyped code) around
 * one DataBean payload. The DataBean carries a group's settings and counts, one MasterInfoBean and
 * a list of MemberInfoBean entries. Every class only stores and returns values: each setter keeps
 * the reference it is given, and no method validates or copies anything. All four classes
 * implement Serializable, so the whole object graph can be written out, provided the runtime
 * objects held in code and member_info are serializable themselves.
 */
package com.dorsarex.sevendoor.home.quanzi;

import java.io.Serializable;
import java.util.List;

public class QuanziInfoNoEntity implements Serializable{

    /**
     * A primitive field starts at false and a reference field starts at null, so a value that was
     * never set reads the same as an explicit false or null.
     */
    private boolean error;
    private DataBean data;
    private String status;
    private String msg;
    private String extra;
    /**
     * Declared as Object, so it accepts a number, a string or any other value; readers must check
     * and cast the type themselves, and serializing the envelope fails with
     * NotSerializableException if the held value is not Serializable.
     */
    private Object code;



    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its int counts and ids default to 0 and its booleans to false, so reading these getters
     * cannot tell a missing value apart from a real 0 or false.
     */
    public static class DataBean implements Serializable{

        /**
         * Nothing in this class relates this limit to current_member_count, so any bound between
         * the two depends entirely on whoever sets them.
         */
        private int max_user_count;
        private boolean is_public;
        private int friend_count;
        private int city_id;
        private boolean need_approval;
        /**
         * The timestamps are kept as unparsed strings, so their format is whatever the setter
         * received, and comparing or sorting them needs parsing first.
         */
        private String created_at;
        private String group_name;
        private String image;
        private String updated_at;
        private int avatar_id;
        private String avatar_name;
        private int id;
        private int current_member_count;
        private String city_name;
        private String group_desc;

        private String create_user_mobile;
        private String easemob_groupid;


        /**
         * This is null until setMaster_info is called, so callers must check it before reading its
         * fields.
         */
        private MasterInfoBean master_info;

        public MasterInfoBean getMaster_info() {
            return master_info;
        }

        public void setMaster_info(MasterInfoBean master_info) {
            this.master_info = master_info;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean; the result is null if the list was never set.
         */
        public List<MemberInfoBean> getMember_info() {
            return member_info;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here, and its
         * runtime type must be serializable for this bean to serialize.
         */
        public void setMember_info(List<MemberInfoBean> member_info) {
            this.member_info = member_info;
        }

        /**
         * Declared after its accessors; field position has no effect on how Java resolves it.
         */
        private List<MemberInfoBean> member_info;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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


        /**
         * Only setIs_public writes this field, and both this getter and is_public() read it, so
         * the two names always return the same value.
         */
        public boolean isIs_public() {
            return is_public;
        }

        public void setIs_public(boolean is_public) {
            this.is_public = is_public;
        }

        public int getMax_user_count() {
            return max_user_count;
        }

        public void setMax_user_count(int max_user_count) {
            this.max_user_count = max_user_count;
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

        public String getEasemob_groupid() {
            return easemob_groupid;
        }

        public void setEasemob_groupid(String easemob_groupid) {
            this.easemob_groupid = easemob_groupid;
        }

        public int getAvatar_id() {
            return avatar_id;
        }

        public void setAvatar_id(int avatar_id) {
            this.avatar_id = avatar_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        /**
         * Reads the same is_public field as isIs_public, so either name can be used.
         */
        public boolean is_public() {
            return is_public;
        }

        public int getFriend_count() {
            return friend_count;
        }

        public void setFriend_count(int friend_count) {
            this.friend_count = friend_count;
        }


        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }


        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getAvatar_name() {
            return avatar_name;
        }

        public void setAvatar_name(String avatar_name) {
            this.avatar_name = avatar_name;
        }


        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getCurrent_member_count() {
            return current_member_count;
        }

        public void setCurrent_member_count(int current_member_count) {
            this.current_member_count = current_member_count;
        }





        /**
         * Every field is a String, including level, so numeric comparisons on it need parsing
         * first.
         */
        public static class MasterInfoBean implements Serializable{

            private String broker_uid;
            private String stage_name;
            private String level;
            private String favicon;

            public String getBroker_uid() {
                return broker_uid;
            }

            public void setBroker_uid(String broker_uid) {
                this.broker_uid = broker_uid;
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

            public String getFavicon() {
                return favicon;
            }

            public void setFavicon(String favicon) {
                this.favicon = favicon;
            }
        }

        /**
         * Has the same four fields as MasterInfoBean plus broker_mobile, but the two classes share
         * no supertype, so moving values from one to the other must be done field by field.
         */
        public static class MemberInfoBean implements Serializable {

            private String broker_mobile;
            private String broker_uid;
            private String stage_name;
            private String level;
            private String favicon;

            public String getBroker_mobile() {
                return broker_mobile;
            }

            public void setBroker_mobile(String broker_mobile) {
                this.broker_mobile = broker_mobile;
            }

            public String getBroker_uid() {
                return broker_uid;
            }

            public void setBroker_uid(String broker_uid) {
                this.broker_uid = broker_uid;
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

            public String getFavicon() {
                return favicon;
            }

            public void setFavicon(String favicon) {
                this.favicon = favicon;
            }
        }
    }
}
