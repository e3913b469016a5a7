/*
 * Holds one decoded position-detail reply: code, status and msg strings around a DataEntity.
 * DataEntity inherits whatever RecruitmentParam holds and adds counters, broker contact fields and
 * like or favorite flags. All members are plain setters and getters with no validation or derived
 * values, so what a screen shows is exactly what was stored. Unlike the friend-list wrapper, this
 * top-level class does not implement Serializable.
 */
package com.dorsarex.sevendoor.commonality.base;

import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;

import java.util.List;

public class PositionInfoEntity {

    private String code;
    private String status;
    private String msg;
    /**
     * Stays null until setData is called.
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
     * Extends RecruitmentParam, so one object carries both the inherited fields and the extra
     * detail fields declared below.
     */
    public static class DataEntity extends RecruitmentParam{
        /**
         * send_vitae_count : 0
         */

        private String send_vitae_count;
        private String commision_cn;
        private String stage_name;
        private String work_experience_en;
        /**
         * setBenefit_label_en keeps the caller's list reference rather than a copy. The field is
         * null until set.
         */
        private List<String> benefit_label_en;
        private String broker_id;
        private String favicon;
        private String apply_num;
        /**
         * is_show is text, while is_like and is_favorite below are ints. A caller comparing them
         * must use equals for the first and == for the others.
         */
        private String is_show;
        private String broker_mobile;
        private String like_count;
        private String comment_count;
        /**
         * These ints read 0 until set, and nothing here limits them to 0 or 1.
         */
        private int is_like;
        private int is_favorite;
        private String created_at;

        public String getSend_vitae_count() {
            return send_vitae_count;
        }

        public void setSend_vitae_count(String send_vitae_count) {
            this.send_vitae_count = send_vitae_count;
        }

        public String getCommision_cn() {
            return commision_cn;
        }

        public void setCommision_cn(String commision_cn) {
            this.commision_cn = commision_cn;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getWork_experience_en() {
            return work_experience_en;
        }

        public void setWork_experience_en(String work_experience_en) {
            this.work_experience_en = work_experience_en;
        }

        public List<String> getBenefit_label_en() {
            return benefit_label_en;
        }

        public void setBenefit_label_en(List<String> benefit_label_en) {
            this.benefit_label_en = benefit_label_en;
        }

        public String getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(String broker_id) {
            this.broker_id = broker_id;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public String getApply_num() {
            return apply_num;
        }

        public void setApply_num(String apply_num) {
            this.apply_num = apply_num;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
