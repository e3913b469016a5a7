/*
 * Holds one relation record and, nested in it, the related user's profile, as plain fields with a
 * getter and setter each and no logic or validation. RelationSreachAdapter reads the nested
 * friend's stage name, favicon and level to draw a row.
 */
package com.dorsarex.sevendoor.messagefriend;

public class RelationListBean {

    private int id;
    private int broker_uid;
    private String relator_id;
    private String relator_name;
    private int agree;
    /**
     * Typed as Object, so any value, or null, can be stored; callers must check the runtime type
     * before casting.
     */
    private Object blacklist;
    private String remark;
    /**
     * create_time is an int while create_date is a String; they are separate fields, and nothing
     * here keeps them in step.
     */
    private int create_time;
    private String create_date;
    private String favicon;
    private String level;
    private String phone;
    private String stagename;
    /**
     * May be null; when it is, the adapter skips binding the name, level and avatar.
     */
    private FriendBean friend;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getRelator_id() {
        return relator_id;
    }

    public void setRelator_id(String relator_id) {
        this.relator_id = relator_id;
    }

    public String getRelator_name() {
        return relator_name;
    }

    public void setRelator_name(String relator_name) {
        this.relator_name = relator_name;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public Object getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(Object blacklist) {
        this.blacklist = blacklist;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStagename() {
        return stagename;
    }

    public void setStagename(String stagename) {
        this.stagename = stagename;
    }

    public FriendBean getFriend() {
        return friend;
    }

    public void setFriend(FriendBean friend) {
        this.friend = friend;
    }

    /**
     * Profile of the other user. Its broker_uid is a String, unlike the outer int broker_uid, so
     * one side must be converted before the two are compared.
     */
    public static class FriendBean {

        private String broker_uid;
        private String favicon;
        private String stage_name;
        /**
         * level is text, but the adapter parses it with Integer.valueOf, so it must hold a decimal
         * integer such as 3 or parsing throws NumberFormatException.
         */
        private String level;
        private String broker_mobile;

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }
    }
}
