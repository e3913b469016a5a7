/*
 * Holds one decoded second-hand house reply: code, status and msg strings around a DataEntity.
 * DataEntity inherits whatever HouseParam holds and adds listing, broker, return and engagement
 * fields. Every member only stores or returns a field, with no validation or derived values. Field
 * declarations are spread through DataEntity between accessors, which Java permits, so a
 * maintainer looking for a field must search the whole class.
 */
package com.dorsarex.sevendoor.commonality.base;

import com.dorsarex.sevendoor.publish.entity.param.HouseParam;

import java.util.List;

public class SecondHouseInfoEntity {

    private String code;
    private String status;
    private String msg;
    /**
     * Stays null until setData is called, so reading any house field needs a null check first.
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
     * Extends HouseParam, so one object carries both the inherited fields and the extra listing
     * fields declared here.
     */
    public static class DataEntity extends HouseParam {

        private String broker_name;
        private String name;
        private String property;
        private String stage_name;
        private String created_at;
        private String broker_uid;
        /**
         * Size and price fields are kept as text. Comparing or summing them needs parsing, for
         * example Double.parseDouble("89.5") gives 89.5, and null or "" throws.
         */
        private String acreage;
        private String price;
        /**
         * Set and returned by reference with no copy, so a caller editing the returned list
         * changes this entity.
         */
        private List<String> house_label_cn;
        /**
         * The four return fields are stored independently. Nothing here computes return_price from
         * price and return_percentage or checks that they agree.
         */
        private String return_price;
        private String return_percentage;
        private String return_type;
        private String return_circle;
        private String like_count;
        /**
         * Null until setVideo_id is called. Nothing here checks it against images.
         */
        private String video_id;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public List<String> getHouse_label_cn() {
            return house_label_cn;
        }

        /**
         * Reads covered_area_cn, which is declared further down. Java resolves fields declared
         * anywhere in the class body.
         */
        public String getCovered_area_cn() {
            return covered_area_cn;
        }

        public void setCovered_area_cn(String covered_area_cn) {
            this.covered_area_cn = covered_area_cn;
        }

        public String getReturn_commission_cn() {
            return return_commission_cn;
        }

        public void setReturn_commission_cn(String return_commission_cn) {
            this.return_commission_cn = return_commission_cn;
        }

        /**
         * Declared after the accessors that use them. They are null until their setters run.
         */
        private String return_commission_cn;
        private String covered_area_cn;
        private String total_price_cn;

        public String getTotal_price_cn() {
            return total_price_cn;
        }

        public void setTotal_price_cn(String total_price_cn) {
            this.total_price_cn = total_price_cn;
        }

        public void setHouse_label_cn(List<String> house_label_cn) {
            this.house_label_cn = house_label_cn;
        }

        private String comment_count;
        /**
         * is_like and is_favorite are ints that read 0 until set. Nothing here limits their
         * values.
         */
        private int is_like;
        private int is_favorite;
        private String level;
        private String favicon;
        private String broker_mobile;
        /**
         * is_show and type are free text, with no fixed set of accepted values enforced here.
         */
        private String is_show;
        private String type;
        /**
         * Null until setImages is called. Callers iterating it must check for null first.
         */
        private List<String> images;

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


        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }


        public void setName(String name) {
            this.name = name;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public void setPrice(String price) {
            this.price = price;
        }


        public void setReturn_price(String return_price) {
            this.return_price = return_price;
        }

        public void setReturn_percentage(String return_percentage) {
            this.return_percentage = return_percentage;
        }

        public void setReturn_type(String return_type) {
            this.return_type = return_type;
        }

        public void setReturn_circle(String return_circle) {
            this.return_circle = return_circle;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }


        public void setLevel(String level) {
            this.level = level;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public String getName() {
            return name;
        }

        public String getProperty() {
            return property;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAcreage() {
            return acreage;
        }

        public String getPrice() {
            return price;
        }

        public String getReturn_price() {
            return return_price;
        }

        public String getReturn_percentage() {
            return return_percentage;
        }

        public String getReturn_type() {
            return return_type;
        }

        public String getReturn_circle() {
            return return_circle;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public String getLevel() {
            return level;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this entity's images.
         */
        public List<String> getImages() {
            return images;
        }


    }
}
