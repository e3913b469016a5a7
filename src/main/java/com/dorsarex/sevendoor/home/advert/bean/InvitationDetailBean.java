/*
 * Getter/setter model for a paged list result: a totals object with three counts, plus a list of
 * entries. Each entry holds contact numbers, a remark, an expiry string, content, a level, an icon
 * string, a counselor id and name, a stage name, a message flag and a name. No logic or
 * serialization code appears here; values go in through the setters and come back unchanged.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import java.util.List;

public class InvitationDetailBean {

    private List_totalEntity list_total;
    private List<ListEntity> list;

    public void setList_total(List_totalEntity list_total) {
        this.list_total = list_total;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List_totalEntity getList_total() {
        return list_total;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Both nested classes are inner, not static, so creating one in code needs an enclosing
     * InvitationDetailBean, written as outer.new ListEntity().
     */
    public class List_totalEntity {

        /**
         * These counts are ints, so any that are never set read as 0 rather than null.
         */
        private int list_total_count;
        private int cunt;
        private int pageSize;

        public void setList_total_count(int list_total_count) {
            this.list_total_count = list_total_count;
        }

        public void setCunt(int cunt) {
            this.cunt = cunt;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getList_total_count() {
            return list_total_count;
        }

        public int getCunt() {
            return cunt;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    /**
     * One row of the list. Strings stay null until set, while numeric and boolean fields take Java
     * defaults.
     */
    public class ListEntity {

        /**
         * id, batch_id, level and counselor_uid are ints, so an unset value reads 0 and cannot be
         * told apart from an explicit 0.
         */
        private int id;
        private int batch_id;
        private String mobile;
        private String broker_mobile;
        private String remark;
        /**
         * Held as a plain string; no parsing or date checks happen in this class.
         */
        private String expired_at;
        private String content;
        private int level;
        private String favicon;
        private int counselor_uid;
        private String counselor_name;
        private String stage_name;
        /**
         * Reads false until set.
         */
        private boolean send_message;
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public void setBatch_id(int batch_id) {
            this.batch_id = batch_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setExpired_at(String expired_at) {
            this.expired_at = expired_at;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public void setCounselor_uid(int counselor_uid) {
            this.counselor_uid = counselor_uid;
        }

        public void setCounselor_name(String counselor_name) {
            this.counselor_name = counselor_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public void setSend_message(boolean send_message) {
            this.send_message = send_message;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public int getBatch_id() {
            return batch_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public String getRemark() {
            return remark;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public String getContent() {
            return content;
        }

        public int getLevel() {
            return level;
        }

        public String getFavicon() {
            return favicon;
        }

        public int getCounselor_uid() {
            return counselor_uid;
        }

        public String getCounselor_name() {
            return counselor_name;
        }

        public String getStage_name() {
            return stage_name;
        }

        public boolean isSend_message() {
            return send_message;
        }

        public String getName() {
            return name;
        }
    }
}
