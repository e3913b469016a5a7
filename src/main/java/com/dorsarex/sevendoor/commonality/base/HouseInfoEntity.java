/*
 * Holds one house-detail result: three String header values (code, status, msg) plus a single
 * DataEntity payload. DataEntity extends RentHouseParam and adds the listing's own values. Most of
 * them are plain Strings, with two int flags and three List<String> fields. Every method is a
 * plain getter or setter. Nothing here parses, validates or converts, so any number or flag kept
 * as text must be interpreted by the caller.
 */
package com.dorsarex.sevendoor.commonality.base;

import com.dorsarex.sevendoor.publish.entity.param.RentHouseParam;

import java.util.List;

public class HouseInfoEntity {

    /**
     * Kept as raw text, and no code here compares it against a success value, so callers decide
     * what a code means.
     */
    private String code;
    private String status;
    private String msg;
    /**
     * Null until setData is called, and getData returns whatever reference was stored, including
     * null. Callers must check it before reading listing fields.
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
     * Static nested, so it can be built on its own without a HouseInfoEntity instance. Because it
     * extends RentHouseParam, an instance also carries that class's fields and can be passed
     * wherever a RentHouseParam is expected.
     */
    public static class DataEntity extends RentHouseParam {

        /**
         * Field names are snake_case and the accessors copy them exactly (getBroker_uid,
         * setBroker_uid), so renaming a field means renaming its getter and setter too.
         */
        private String broker_uid;
        private String type;
        private String name;
        /**
         * Amounts such as price, total_price and return_price are Strings, and no numeric parsing
         * happens here. A value like "12.5" stays text, and a blank or non-numeric value passes
         * through unchanged.
         */
        private String price;
        private String broker_name;
        private String broker_mobile;
        private String created_at;
        private String note;
        private String acreage;
        private String return_price;
        private String return_circle;
        private String return_type;
        private String like_count;
        private String comment_count;
        /**
         * is_like and is_favorite are primitive ints, unlike the String fields around them, so
         * they read as 0 rather than null when never set.
         */
        private int is_like;
        private int is_favorite;
        private String level;
        private String favicon;
        private String property_type;
        private String property;
        private String covered_area_cn;
        private String return_commission;

        private String total_price;
        private String house_age;
        /**
         * The three list fields start as null. Their setters store the caller's list reference and
         * the getters return that same reference, so adding to a returned list changes this
         * entity's contents.
         */
        private List<String> images;
        private String stage_name;
        private List<String> house_label;
        private List<String> house_facility_cn;
        private String commission_cn;
        private String rent_price_cn;
        /**
         * is_show is a String here while is_like and is_favorite are ints, so any check on it
         * compares text, not numbers.
         */
        private String is_show;
        private String return_percentage;
        private String video_id;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getCovered_area_cn() {
            return covered_area_cn;
        }

        public void setCovered_area_cn(String covered_area_cn) {
            this.covered_area_cn = covered_area_cn;
        }

        public String getCommission_cn() {
            return commission_cn;
        }

        public void setCommission_cn(String commission_cn) {
            this.commission_cn = commission_cn;
        }

        public String getRent_price_cn() {
            return rent_price_cn;
        }

        public void setRent_price_cn(String rent_price_cn) {
            this.rent_price_cn = rent_price_cn;
        }

        public List<String> getHouse_facility_cn() {
            return house_facility_cn;
        }

        public void setHouse_facility_cn(List<String> house_facility_cn) {
            this.house_facility_cn = house_facility_cn;
        }

        public List<String> getHouse_label() {
            return house_label;
        }

        public void setHouse_label(List<String> house_label) {
            this.house_label = house_label;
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

        public String getHouse_age() {
            return house_age;
        }

        public void setHouse_age(String house_age) {
            this.house_age = house_age;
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

        public void setNote(String note) {
            this.note = note;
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

        /**
         * Stores the reference without copying. Passing null clears the images, and getImages then
         * returns null.
         */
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

        public String getNote() {
            return note;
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

        /**
         * Returns 0 when setIs_like was never called, since the field is a primitive int.
         */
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
         * Returns the stored list itself, not a copy, or null if none was set.
         */
        public List<String> getImages() {
            return images;
        }
    }
}
