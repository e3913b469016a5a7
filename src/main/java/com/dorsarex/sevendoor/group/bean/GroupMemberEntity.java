/*
 * Response holder for a group's member list: the same status, msg, extra, code and error envelope
 * wraps a List of DataBean, one per member. Each DataBean mixes per-member profile and call fields
 * with client-side state: the strings PinYin, FirstPinYin and sortLetters, plus the check,
 * isVisible and is_choose flags. PinyinGroupComparator orders these beans by sortLetters alone, so
 * every bean needs sortLetters set before a list is sorted.
 */
package com.dorsarex.sevendoor.group.bean;

import java.io.Serializable;
import java.util.List;

public class GroupMemberEntity implements Serializable{

    private String status;
    private String msg;
    private String extra;
    private String code;
    private boolean error;
    /**
     * A list, unlike GroupInfoEntity's single data object; it is null until setData is called, so
     * check it before iterating or sorting.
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares its first five fields with GroupInfoEntity.DataBean.MerbersBean but is a separate
     * type with many more members, so a list of one cannot be assigned to the other.
     */
    public static class DataBean implements Serializable{
        private String broker_uid;
        private String broker_mobile;
        private String level;
        private String stage_name;
        private String favicon;
        private String PinYin;
        private String FirstPinYin;
        private String phone;
        /**
         * Must be non-null before sorting with PinyinGroupComparator, which calls equals on it
         * directly and gives "@" and "#" special places.
         */
        private String sortLetters;  //显示数据拼音的首字母
        /**
         * The primitive flags default to false, so a fresh bean reads unchecked and isVisible
         * stays false until setVisible(true).
         */
        private boolean check;//是否被选中
        private boolean isVisible;//是否显示

        public int getIs_master() {
            return is_master;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        /**
         * An int here, while GroupInfoEntity.DataBean and MyGroupInfoEntity hold is_master as a
         * boolean; 0 when unset.
         */
        private int is_master;

        /**
         * The boolean getter is named is_choose() itself, and setIs_choose is its setter.
         */
        public boolean is_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }

        private boolean is_choose;//是否选择

        public String getIs_broker_detail() {
            return is_broker_detail;
        }

        public void setIs_broker_detail(String is_broker_detail) {
            this.is_broker_detail = is_broker_detail;
        }

        //经纪人是否认证
        public boolean isIs_broker_v() {
            return is_broker_v;
        }

        public void setIs_broker_v(boolean is_broker_v) {
            this.is_broker_v = is_broker_v;
        }

        private boolean is_broker_v;
        /**
         * A String beside the boolean is_broker_v; nothing in this class keeps the two consistent.
         */
        private String is_broker_detail;

        public String getCall_fee() {
            return call_fee;
        }

        public void setCall_fee(String call_fee) {
            this.call_fee = call_fee;
        }

        public String getCall_expired() {
            return call_expired;
        }

        public void setCall_expired(String call_expired) {
            this.call_expired = call_expired;
        }

        private String call_fee;//通话费用
        /**
         * call_fee and call_expired are Strings, so any arithmetic or date comparison needs
         * parsing first; show_call_expired is a separate string that this class never derives from
         * call_expired.
         */
        private String call_expired;//拨打截至日期
        private String show_call_expired;

        public String getShow_call_expired() {
            return show_call_expired;
        }

        public void setShow_call_expired(String show_call_expired) {
            this.show_call_expired = show_call_expired;
        }

        public String getIm() {
            return im;
        }

        public void setIm(String im) {
            this.im = im;
        }

        private String im;

        public boolean isAllow_call() {
            return allow_call;
        }

        public void setAllow_call(boolean allow_call) {
            this.allow_call = allow_call;
        }

        /**
         * False unless set.
         */
        private boolean allow_call;

        public boolean isVisible() {
            return isVisible;
        }

        /**
         * The parameter is named visible, so the assignment needs no this. prefix to reach the
         * isVisible field.
         */
        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPinYin() {
            return PinYin;
        }

        public void setPinYin(String PinYin) {
            this.PinYin = PinYin;
        }

        public String getFirstPinYin() {
            return FirstPinYin;
        }

        public void setFirstPinYin(String FirstPinYin) {
            this.FirstPinYin = FirstPinYin;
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

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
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
        /**
         * False until setIs_friend(true) is called.
         */
        private boolean is_friend;

        public boolean isIs_friend() {
            return is_friend;
        }

        public void setIs_friend(boolean is_friend) {
            this.is_friend = is_friend;
        }
    }
}
