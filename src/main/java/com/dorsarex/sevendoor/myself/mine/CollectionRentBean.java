/*
 * Holds one collected rental post: an id, display strings read by CollectionRentAdapter, the
 * poster's uid, and int like, favourite, like-count and comment-count values. Every field is a
 * plain get/set pair with no checks, so unset Strings read as null and ints as 0.
 */
package com.dorsarex.sevendoor.myself.mine;

/**
 * 租房bean类
 */

public class CollectionRentBean {

    /**
     * Defaults to 0 until set; nothing in this class makes ids unique.
     */
    private int id;

    /**
     * CollectionRentAdapter limits plot_name to 12 characters and house_intro to 18 when shown;
     * the other strings are shown unchanged.
     */
    private String plot_name;
    private String rent_type;
    /**
     * Shown in the adapter's tv_total_price view.
     */
    private String commission_week;
    private String house_intro;
    /**
     * Shown in the adapter's room-layout view, tv_area.
     */
    private String layout;
    private String commission;
    private String created_at_format;
    private String area;
    private String house_image_url;//房源图片
    private int broker_uid;//发帖人
    /**
     * Stored as int, not boolean; no shown code compares it to a particular value.
     */
    private int is_like;//点赞状态
    private int is_favorite;//收藏状态
    private int like_count;//点赞数量
    private int comment_count;//评论数量

    /**
     * Like the other accessors, this returns the stored value without any checks or defaults
     * beyond Java's 0.
     */
    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public String getCommission_week() {
        return commission_week;
    }

    public void setCommission_week(String commission_week) {
        this.commission_week = commission_week;
    }

    public String getHouse_intro() {
        return house_intro;
    }

    public void setHouse_intro(String house_intro) {
        this.house_intro = house_intro;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCreated_at_format() {
        return created_at_format;
    }

    public void setCreated_at_format(String created_at_format) {
        this.created_at_format = created_at_format;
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
}
