/*
 * Holds a house-list result: String header values code, status and msg, plus a List of DataEntity
 * rows. Each row is its own flat type with ids, broker details, prices, area values, four boolean
 * flags and an images list. Every method only stores or returns a field, so the caller does any
 * interpretation and conversion.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

public class HouseListEntity {

    private String code;
    private String status;
    private String msg;
    /**
     * Null until setData is called, and getData hands back the stored list as is. An empty list
     * and a missing list are therefore two different states the caller must both handle.
     */
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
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

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Separate from HouseInfoEntity.DataEntity: it extends nothing, and some shared names have
     * different types here. For example, like_count is an int rather than a String, so values
     * cannot be copied across without conversion.
     */
    public static class DataEntity {

        /**
         * id is a primitive int and reads 0 until set, while broker_id and broker_uid are Strings
         * that read null.
         */
        private int id;
        private String type;
        private String plot_name;
        private String broker_name;
        private String name;
        private String price;
        private String return_price;
        private String return_circle;
        private String return_commission;
        private String broker_id;

        private String broker_uid;
        private String total_price;
        private String acreage;
        private String layout;
        private String area;
        private String covered_area;
        private String note;
        private String property_type;
        private String stage_name;
        /**
         * A single String kept alongside the images list; this class does not derive either one
         * from the other.
         */
        private String house_image_url;
        private String created_at;
        private String favicon;

        /**
         * rent_type is an int, so a row where it was never set reads 0.
         */
        private int rent_type;
        /**
         * The four boolean fields default to false. Their getters use the isX form (isFalgez) and
         * their setters use setX, the usual bean pattern for primitive booleans.
         */
        private boolean falgez;
        private boolean falges;
        private boolean falgec;
        private boolean falge;
        private String property;

        /**
         * like_count is an int while comment_count stays a String, so code that shows or compares
         * both must convert one of them.
         */
        private int like_count;
        private String comment_count;
        private String broker_mobile;
        /**
         * images starts null. The setter keeps the caller's list reference and the getter returns
         * it unchanged.
         */
        private List<String> images;
        private int is_like;
        private int is_favorite;
        private String level;


        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getPlot_name() {
            return plot_name;
        }

        public void setPlot_name(String plot_name) {
            this.plot_name = plot_name;
        }

        public String getHouse_image_url() {
            return house_image_url;
        }

        public void setHouse_image_url(String house_image_url) {
            this.house_image_url = house_image_url;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getCovered_area() {
            return covered_area;
        }

        public void setCovered_area(String covered_area) {
            this.covered_area = covered_area;
        }

        public String getProperty_type() {
            return property_type;
        }

        public void setProperty_type(String property_type) {
            this.property_type = property_type;
        }

        public String getReturn_commission() {
            return return_commission;
        }

        public void setReturn_commission(String return_commission) {
            this.return_commission = return_commission;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getRent_type() {
            return rent_type;
        }

        public void setRent_type(int rent_type) {
            this.rent_type = rent_type;
        }

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Returns false when setFalgez was never called.
         */
        public boolean isFalgez() {
            return falgez;
        }

        public void setFalgez(boolean falgez) {
            this.falgez = falgez;
        }

        public boolean isFalges() {
            return falges;
        }

        public void setFalges(boolean falges) {
            this.falges = falges;
        }

        public boolean isFalgec() {
            return falgec;
        }

        public void setFalgec(boolean falgec) {
            this.falgec = falgec;
        }

        public boolean isFalge() {
            return falge;
        }

        public void setFalge(boolean falge) {
            this.falge = falge;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBroker_id(String broker_id) {
            this.broker_id = broker_id;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setArea(String area) {
            this.area = area;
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

        public void setReturn_circle(String return_circle) {
            this.return_circle = return_circle;
        }

        public void setLike_count(int like_count) {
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

        public void setType(String type) {
            this.type = type;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        /**
         * Stores the given reference without copying; null is accepted and later returned by
         * getImages.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }

        public int getId() {
            return id;
        }

        public String getBroker_id() {
            return broker_id;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getArea() {
            return area;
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

        public String getReturn_circle() {
            return return_circle;
        }

        /**
         * Returns 0 when never set, since the field is primitive.
         */
        public int getLike_count() {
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

        public String getType() {
            return type;
        }

        public String getProperty() {
            return property;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
