/*
 * Holds an error flag, status, message, extra text and code, alongside a list of group records
 * that nest member, broker and activity details. Every class here is a plain holder whose getters
 * and setters store and return the same references they are given, lists included; no value is
 * checked or converted. The group list adapter reads each record's creator number, image, chat
 * group id, id, name and description.
 */
package com.dorsarex.sevendoor.home.quanzi;

import com.dorsarex.sevendoor.group.bean.GroupDataEntity;

import java.util.List;

public class MyQuanziEntity {

    /**
     * Unset booleans read as false and unset ints as zero, so a missing value cannot be told apart
     * from a real false or zero.
     */
    private boolean error;
    private String status;
    private String msg;
    private String extra;
    /**
     * Typed as Object, so whatever kind of value is set is kept as is; callers must check its
     * runtime type before using it.
     */
    private Object code;
    /**
     * Null until set; getData hands back this very list, so edits to the result change this
     * entity.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group record, read by position in the group list adapter to fill a row.
     */
    public static class DataBean {
        /**
         * Compared with the number saved under the phone preference to decide whether the owner
         * badge shows.
         */
        private String create_user_mobile;
        /**
         * An empty value makes the adapter show the default portrait instead of loading a picture.
         */
        private String image;
        private boolean is_public;
        private boolean need_approval;
        private int max_user_count;
        /**
         * Passed to the chat client's group lookup and sent to the group detail screen as the
         * groupId extra.
         */
        private String easemob_groupid;
        /**
         * Sent to the group detail screen as the id extra, next to the chat group id.
         */
        private int id;
        private String group_name;
        private String group_desc;
        /**
         * Object like code above, so it keeps whatever value type is set.
         */
        private Object city_name;
        private CirclesuserBean circlesuser;
        /**
         * Reuses the activity type declared inside the group data entity rather than a type of its
         * own.
         */
        private GroupDataEntity.DataBean.ActivityInfoBean activity_info;
        private String avatar_name;
        private int group_count;
        private String my_join_time;
        private List<GroupUserListBean> group_user_list;
        private boolean is_remind;
        /**
         * Held as a string, not a number, so any arithmetic needs parsing first.
         */
        private String total_member_count;
        /**
         * These two flags are strings while the flags above are booleans, so they are compared as
         * text.
         */
        private String is_master;
        private String is_join;


        public GroupDataEntity.DataBean.ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(GroupDataEntity.DataBean.ActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }


        public String getCreate_user_mobile() {
            return create_user_mobile;
        }

        public void setCreate_user_mobile(String create_user_mobile) {
            this.create_user_mobile = create_user_mobile;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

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

        public int getMax_user_count() {
            return max_user_count;
        }

        public void setMax_user_count(int max_user_count) {
            this.max_user_count = max_user_count;
        }

        public String getEasemob_groupid() {
            return easemob_groupid;
        }

        public void setEasemob_groupid(String easemob_groupid) {
            this.easemob_groupid = easemob_groupid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Shown as the row's title text.
         */
        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        /**
         * Shown in the row's second text line, the one bound to the time label.
         */
        public String getGroup_desc() {
            return group_desc;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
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

        public CirclesuserBean getCirclesuser() {
            return circlesuser;
        }

        public void setCirclesuser(CirclesuserBean circlesuser) {
            this.circlesuser = circlesuser;
        }

        public int getGroup_count() {
            return group_count;
        }

        public void setGroup_count(int group_count) {
            this.group_count = group_count;
        }

        public String getMy_join_time() {
            return my_join_time;
        }

        public void setMy_join_time(String my_join_time) {
            this.my_join_time = my_join_time;
        }

        /**
         * Returns the stored list itself, which is null when never set.
         */
        public List<GroupUserListBean> getGroup_user_list() {
            return group_user_list;
        }

        public void setGroup_user_list(List<GroupUserListBean> group_user_list) {
            this.group_user_list = group_user_list;
        }

        public boolean isIs_remind() {
            return is_remind;
        }

        public void setIs_remind(boolean is_remind) {
            this.is_remind = is_remind;
        }

        public String getTotal_member_count() {
            return total_member_count;
        }

        public void setTotal_member_count(String total_member_count) {
            this.total_member_count = total_member_count;
        }

        public String getIs_master() {
            return is_master;
        }

        public void setIs_master(String is_master) {
            this.is_master = is_master;
        }

        public String getIs_join() {
            return is_join;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        /**
         * Link record with a circle id and a creation time kept as unparsed text.
         */
        public static class CirclesuserBean {

            private int circles_id;
            private String created_at;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getCircles_id() {
                return circles_id;
            }

            public void setCircles_id(int circles_id) {
                this.circles_id = circles_id;
            }
        }

        /**
         * One member entry: its phone number, circle id and a nested broker profile.
         */
        public static class GroupUserListBean {

            private String broker_mobile;
            private int circles_id;
            /**
             * The broker carries its own broker_mobile, stored apart from this entry's, so the two
             * can differ and setting one does not change the other.
             */
            private GroupUserListBean.BrokerBean broker;

            public GroupUserListBean.BrokerBean getBroker() {
                return broker;
            }

            public void setBroker(GroupUserListBean.BrokerBean broker) {
                this.broker = broker;
            }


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


            /**
             * Broker profile with phone, picture address, display name, level and user id.
             */
            public static class BrokerBean {

                private String broker_mobile;
                private String favicon;
                private String stage_name;
                /**
                 * Level is a plain int and reads zero when never set.
                 */
                private int level;
                private String broker_uid;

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

                public String getStage_name() {
                    return stage_name;
                }

                public void setStage_name(String stage_name) {
                    this.stage_name = stage_name;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getBroker_uid() {
                    return broker_uid;
                }

                public void setBroker_uid(String broker_uid) {
                    this.broker_uid = broker_uid;
                }
            }


        }
    }
}
