/*
 * Holds one decoded friend-list reply: a code, status and msg string plus a DataEntity whose list
 * carries one ListEntity per friend. Every type here is a plain holder with setters and getters
 * that store and return fields unchanged, with no validation. Nothing is computed here, and no
 * call order is enforced. All three levels implement Serializable, so a whole reply can be passed
 * through Java serialization, provided the values stored in its fields are serializable as well.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.io.Serializable;
import java.util.List;

public class MyFriendsListEntity implements Serializable {

    private String code;
    private String status;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before reading the list.
     */
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Wraps the friend rows in a single list field, which is null until setList is called.
     */
    public static class DataEntity implements Serializable{

        private List<ListEntity> list;

        /**
         * Stores the caller's list reference itself, not a copy, so later changes to that list
         * show through getList.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One friend row. Java serialization writes the Object-typed fields as whatever runtime
         * value they hold, so a value that is not Serializable makes writing this row throw
         * NotSerializableException.
         */
        public static class ListEntity implements Serializable {

            /**
             * 是否为实名认证经纪人
             */
            private boolean is_broker_v;
            /**
             * Read through isVisible() and written through setVisible(), so the accessors drop the
             * field's is prefix.
             */
            private boolean isVisible;
            /**
             * Its reader is named is_choose(), with no get or is prefix in front of the field
             * name.
             */
            private boolean is_choose;
            private String id;
            private String broker_uid;
            private String relator_id;
            private String relator_name;
            /**
             * These four are typed Object, so any value can be stored. Readers must cast or test
             * the runtime type before using one as anything but an Object.
             */
            private Object agree;
            private Object blacklist;
            private Object remark;
            private String create_time;
            private Object create_date;
            private String favicon;
            private String level;
            private String name;
            /**
             * Only stored and returned here. Nothing in this class derives it from name or the
             * pinyin fields.
             */
            private String sortLetters;

            public boolean isIs_broker_v() {
                return is_broker_v;
            }

            public void setIs_broker_v(boolean is_broker_v) {
                this.is_broker_v = is_broker_v;
            }

            /**
             * 是否经纪人详情
             */

            private String is_broker_detail;

            public String getIs_broker_detail() {
                return is_broker_detail;
            }

            public void setIs_broker_detail(String is_broker_detail) {
                this.is_broker_detail = is_broker_detail;
            }

            public boolean isVisible() {
                return isVisible;
            }

            public void setVisible(boolean visible) {
                isVisible = visible;
            }

            public boolean is_choose() {
                return is_choose;
            }

            public void setIs_choose(boolean is_choose) {
                this.is_choose = is_choose;
            }

            /**
             * Returns FirstPinYin, which is declared further down. Java allows a field to be used
             * before its declaration inside a method body.
             */
            public String getFirstPinYin() {
                return FirstPinYin;
            }

            public void setFirstPinYin(String firstPinYin) {
                FirstPinYin = firstPinYin;
            }

            public String getPinYin() {
                return PinYin;
            }

            public void setPinYin(String pinYin) {
                PinYin = pinYin;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Declared after their accessors. They stay null until the setters above are called.
             */
            private String FirstPinYin;
            private String PinYin;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBroker_uid(String broker_uid) {
                this.broker_uid = broker_uid;
            }

            public void setRelator_id(String relator_id) {
                this.relator_id = relator_id;
            }

            public void setRelator_name(String relator_name) {
                this.relator_name = relator_name;
            }

            public void setAgree(Object agree) {
                this.agree = agree;
            }

            public void setBlacklist(Object blacklist) {
                this.blacklist = blacklist;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCreate_date(Object create_date) {
                this.create_date = create_date;
            }

            public void setFavicon(String favicon) {
                this.favicon = favicon;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getId() {
                return id;
            }

            public String getBroker_uid() {
                return broker_uid;
            }

            public String getRelator_id() {
                return relator_id;
            }

            public String getRelator_name() {
                return relator_name;
            }

            public Object getAgree() {
                return agree;
            }

            public Object getBlacklist() {
                return blacklist;
            }

            public Object getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public Object getCreate_date() {
                return create_date;
            }

            public String getFavicon() {
                return favicon;
            }

            public String getLevel() {
                return level;
            }

            /**
             * Leaves out is_broker_v, isVisible, is_choose and is_broker_detail, and labels
             * favicon as FAVICON. Null fields print as the text null. For example, a row with only
             * id "7" set starts ListEntity{id='7', broker_uid='null'.
             */
            @Override
            public String toString() {
                return "ListEntity{" +
                        "id='" + id + '\'' +
                        ", broker_uid='" + broker_uid + '\'' +
                        ", relator_id='" + relator_id + '\'' +
                        ", relator_name='" + relator_name + '\'' +
                        ", agree=" + agree +
                        ", blacklist=" + blacklist +
                        ", remark=" + remark +
                        ", create_time='" + create_time + '\'' +
                        ", create_date=" + create_date +
                        ", FAVICON='" + favicon + '\'' +
                        ", level='" + level + '\'' +
                        ", name='" + name + '\'' +
                        ", sortLetters='" + sortLetters + '\'' +
                        ", phone='" + phone + '\'' +
                        ", PinYin='" + PinYin + '\'' +
                        ", FirstPinYin='" + FirstPinYin + '\'' +
                        '}';
            }
        }
    }

    /**
     * DataEntity has no toString of its own, so data prints in Object's class-name@hash form, or
     * as null. The friend rows' toString is never reached from here.
     */
    @Override
    public String toString() {
        return "MyFriendsListEntity{" +
                "code='" + code + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
