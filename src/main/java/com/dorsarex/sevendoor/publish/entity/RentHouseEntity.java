/*
 * Holds one rental-listing record with the same plain getter and setter pattern: values go in
 * through setters and come back unchanged, and no method computes, validates or formats anything.
 * It extends BaseObservable, yet no setter calls notifyPropertyChanged and no getter is @Bindable,
 * so bound views do not refresh on their own after a change. Numeric fields start at 0 and String
 * fields at null until set; area and rent price are doubles, while the ids and counts are ints.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.databinding.BaseObservable;

/**
 * 描述：出租房源
 */
public class RentHouseEntity extends BaseObservable {
    private int  id;                         //房源记录id
    /**
     * broker_uid and comment_count are ints here, while PositionEntity and SecondEntity in this
     * package declare them as Strings, so code moving values between these classes has to convert
     * them.
     */
    private int broker_uid;                  //经纪人id
    private int gps_city_id;                //城市id
    /**
     * covered_area and rent_price are doubles and carry binary floating-point rounding: a value
     * such as 0.1 is stored only approximately, so exact equality checks on area or price should
     * allow for that.
     */
    private double covered_area;               //建筑面积
    private int subway_line_num_id;         //地铁编号id
    private int comment_count;              //评论数
    private int like_count;                 //点赞数
    private int subway_station_id;          //附近地铁站id
    private double rent_price;              //租金价格
    /**
     * commission and commission_week are Strings, so any amount or type code they hold is neither
     * parsed nor checked here.
     */
    private String commission;               //佣金
    private String plot_name;                //小区名称
    private String layout;                   //户型
    private String decoration_style;         //装修风格
    private String rent_type;                //出租方式
    private String pay_type;                 //付款方式
    private String commission_week;          //佣金类型
    private String house_facility;           //房屋设施
    /**
     * house_image_id and house_image_url are separate Strings with no link kept between them;
     * setting one leaves the other unchanged.
     */
    private String house_image_id;           //图片id
    private String house_intro;              //房源介绍
    private String created_at;               //发布时间
    private String stage_name;               //阶段信息
    private int level;                       //等级
    private String favicon;                  //头像
    private String broker_mobile;            //经纪人手机号
    private int is_favorite;                 //是否收藏
    private int is_like;                    //是否点赞
    private String area;                    //区县
    private String house_image_url;
    /**
     * latest_id is a String, unlike the int id, so comparing the two needs a conversion first.
     */
    private String latest_id;
    /**
     * getCount and setCount appear before the count field they use; Java allows a field to be
     * declared anywhere in the class body, so this order has no effect.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * count is a String, unlike the int like_count and comment_count, and is null until set.
     */
    private String count;
    public String getCreated_at_format() {
        return created_at_format;
    }

    public void setCreated_at_format(String created_at_format) {
        this.created_at_format = created_at_format;
    }

    /**
     * created_at_format is kept apart from created_at; setting one leaves the other as it was, so
     * a caller that changes the raw time must also set the formatted one if both are shown.
     */
    private String created_at_format;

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

    public double getCovered_area() {
        return covered_area;
    }

    public void setCovered_area(double covered_area) {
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

    public double getRent_price() {
        return rent_price;
    }

    /**
     * Stores the price as given; negative values or NaN are kept as they are, since nothing here
     * checks the range.
     */
    public void setRent_price(double rent_price) {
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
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

    public String getHouse_image_url() {
        return house_image_url;
    }

    public void setHouse_image_url(String house_image_url) {
        this.house_image_url = house_image_url;
    }

    public String getLatest_id() {
        return latest_id;
    }

    public void setLatest_id(String latest_id) {
        this.latest_id = latest_id;
    }
}
