/*
 * Holds one response as plain data: code, status and message strings plus a list of DataEntity
 * records, each a flat set of int and String fields about one house entry. Every field is written
 * and read only through its own setter and getter, with no checks, defaults or conversions, so any
 * value, null included, is stored exactly as given. Nothing is derived from one field to another;
 * the outer object and each record only carry what a caller fills in.
 */
package com.dorsarex.sevendoor.findnew.entity;

import java.util.List;

public class TenmentEntity {

    /**
     * Kept as text rather than a number; null until setCode is called.
     */
    private String code;
    private String status;
    private String msg;
    /**
     * Null until setData runs; getData hands back this same list object, so changes a caller makes
     * to it are seen through this entity.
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

    /**
     * Stores the reference as given, with no copy, so the caller and this entity share one list.
     */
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
     * Static nested class, so records can be created and filled without an outer TenmentEntity
     * instance.
     */
    public static class DataEntity {

        /**
         * The int fields read 0 when never set, so a missing id, count or flag cannot be told
         * apart from a real zero.
         */
        private int id;
        private int broker_uid;
        private int gps_city_id;
        private int covered_area;
        /**
         * The rent price is an int while the commission below is a String, so only the price can
         * be compared or summed without parsing first.
         */
        private int rent_price;
        private String commission;
        private int subway_line_num_id;
        private int subway_station_id;
        /**
         * Counts are plain ints with no lower bound enforced; a setter will store a negative value
         * as readily as a positive one.
         */
        private int comment_count;
        private int like_count;
        /**
         * Held as ints, not booleans; the setter accepts any number, and callers decide what each
         * value means.
         */
        private int is_like;
        private int is_favorite;
        /**
         * Every String field is null until its setter runs, so readers must handle null as well as
         * empty text.
         */
        private String plot_name;
        private String layout;
        private String decoration_style;
        private String rent_type;
        private String pay_type;
        private String commission_week;
        private String house_facility;
        /**
         * The image id and the image url are separate fields; setting one leaves the other
         * unchanged.
         */
        private String house_image_id;
        private String house_intro;
        /**
         * Held as text with no parsing, so any format the caller supplies is kept unchanged.
         */
        private String created_at;
        private String stage_name;
        private String level;
        private String favicon;
        private String broker_mobile;
        private String area;
        private String house_image_url;

        /**
         * Declared ahead of the id accessors but behaves like every other getter here, returning
         * the stored value unchanged.
         */
        public String getHouse_image_url() {
            return house_image_url;
        }

        public void setHouse_image_url(String house_image_url) {
            this.house_image_url = house_image_url;
        }

        /**
         * Returns 0 for a record whose id was never set.
         */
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

        public int getGps_city_id() {
            return gps_city_id;
        }

        public void setGps_city_id(int gps_city_id) {
            this.gps_city_id = gps_city_id;
        }

        public int getCovered_area() {
            return covered_area;
        }

        public void setCovered_area(int covered_area) {
            this.covered_area = covered_area;
        }

        public int getSubway_line_num_id() {
            return subway_line_num_id;
        }

        public void setSubway_line_num_id(int subway_line_num_id) {
            this.subway_line_num_id = subway_line_num_id;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getSubway_station_id() {
            return subway_station_id;
        }

        public void setSubway_station_id(int subway_station_id) {
            this.subway_station_id = subway_station_id;
        }

        public int getRent_price() {
            return rent_price;
        }

        public void setRent_price(int rent_price) {
            this.rent_price = rent_price;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getPlot_name() {
            return plot_name;
        }

        public void setPlot_name(String plot_name) {
            this.plot_name = plot_name;
        }

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public String getDecoration_style() {
            return decoration_style;
        }

        public void setDecoration_style(String decoration_style) {
            this.decoration_style = decoration_style;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getCommission_week() {
            return commission_week;
        }

        public void setCommission_week(String commission_week) {
            this.commission_week = commission_week;
        }

        public String getHouse_facility() {
            return house_facility;
        }

        public void setHouse_facility(String house_facility) {
            this.house_facility = house_facility;
        }

        public String getHouse_image_id() {
            return house_image_id;
        }

        public void setHouse_image_id(String house_image_id) {
            this.house_image_id = house_image_id;
        }

        public String getHouse_intro() {
            return house_intro;
        }

        public void setHouse_intro(String house_intro) {
            this.house_intro = house_intro;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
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

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        /**
         * Returns the raw int that was stored, or 0 if setIs_like was never called.
         */
        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
