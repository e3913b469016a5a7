/*
 * Plain data holder for one broker's profile: identity and contact strings, inviter data, counts
 * of listings and other items, status flags such as friend and verification, and call settings. It
 * has no logic beyond getters and setters. Setters store values as given without checks, so unset
 * ints read 0, booleans read false and strings read null.
 */
package com.dorsarex.sevendoor.messagefriend;

public class BrokerDetial {
    private int bid;

    private String name;
    private String phone;
    private String favicon;
    private int level;
    private String inviter_code;
    private String stage_name;
    private String sign;
    private String product;
    /**
     * 邀请人姓名
     */
    private String relator_name;
    /**
     * Stored as a raw int; no values are checked or interpreted here.
     */
    private int status;

    /**
     * 房源数量
     */
    private int house_count;

    /**
     * 楼盘数量
     */
    private int building_count;

    /**
     * 客户数量
     */
    private int client_count;

    /**
     * 二手房数量
     */
    private int second_hand_count;

    /**
     * 租房数量
     */
    private int rent_count;

    /**
     * Capitalised unlike the other fields; its accessors are getInfo_count and setInfo_count, and
     * the setter assigns without this because its parameter name differs.
     */
    private int Info_count;

    /**
     * Same naming as Info_count, with accessors getMicro_count and setMicro_count.
     */
    private int Micro_count;

    /**
     * 活动
     */
    private int activity_count;

    /**
     * 职位
     */
    private int job_count;

    /**
     * Count with plain get and set accessors, like the other counts.
     */
    private int vitae_count;

    /**
     * 经纪人房源介绍
     */
    private String is_broker_detail;

    /**
     * 经纪人认证
     */
    private boolean is_broker_v;

    /**
     * Boolean fields named is_ get accessors such as isIs_decorator and isIs_friend.
     * is_broker_detail is a String despite the prefix, so its getter is getIs_broker_detail.
     */
    private boolean is_decorator;
    private boolean is_friend;

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    /**
     * Returns the raw flag; nothing in this class combines it with the expiry or fee values.
     */
    public boolean isAllow_call() {
        return allow_call;
    }

    public void setAllow_call(boolean allow_call) {
        this.allow_call = allow_call;
    }

    /**
     * im, allow_call and the call fields are declared among the accessors rather than with the
     * other fields, but behave the same.
     */
    private String im;
    private boolean allow_call;
    /**
     * Both expiry values and call_fee are Strings, so no date or number parsing happens in this
     * class.
     */
    private String show_call_expired;

    public String getShow_call_expired() {
        return show_call_expired;
    }

    public void setShow_call_expired(String show_call_expired) {
        this.show_call_expired = show_call_expired;
    }

    public String getCall_expired() {
        return call_expired;
    }

    public void setCall_expired(String call_expired) {
        this.call_expired = call_expired;
    }

    public String getCall_fee() {
        return call_fee;
    }

    public void setCall_fee(String call_fee) {
        this.call_fee = call_fee;
    }

    private String call_expired;
    private String call_fee;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public boolean isIs_broker_v() {
        return is_broker_v;
    }

    public void setIs_broker_v(boolean is_broker_v) {
        this.is_broker_v = is_broker_v;
    }

    public String getIs_broker_detail() {
        return is_broker_detail;
    }

    public void setIs_broker_detail(String is_broker_detail) {
        this.is_broker_detail = is_broker_detail;
    }

    public boolean isIs_decorator() {
        return is_decorator;
    }

    public void setIs_decorator(boolean is_decorator) {
        this.is_decorator = is_decorator;
    }

    public int getHouse_count() {
        return house_count;
    }

    public void setHouse_count(int house_count) {
        this.house_count = house_count;
    }

    public int getBuilding_count() {
        return building_count;
    }

    public void setBuilding_count(int building_count) {
        this.building_count = building_count;
    }

    public int getClient_count() {
        return client_count;
    }

    public void setClient_count(int client_count) {
        this.client_count = client_count;
    }

    public int getJob_count() {
        return job_count;
    }

    public void setJob_count(int job_count) {
        this.job_count = job_count;
    }

    public int getVitae_count() {
        return vitae_count;
    }

    public void setVitae_count(int vitae_count) {
        this.vitae_count = vitae_count;
    }

    public int getActivity_count() {
        return activity_count;
    }

    public void setActivity_count(int activity_count) {
        this.activity_count = activity_count;
    }

    public int getSecond_hand_count() {
        return second_hand_count;
    }

    public void setSecond_hand_count(int second_hand_count) {
        this.second_hand_count = second_hand_count;
    }

    public int getRent_count() {
        return rent_count;
    }

    public void setRent_count(int rent_count) {
        this.rent_count = rent_count;
    }

    /**
     * bid is the only numeric id here; phone, im and inviter_code are separate strings.
     */
    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public void setInviter_code(String inviter_code) {
        this.inviter_code = inviter_code;
    }

    public String getRelator_name() {
        return relator_name;
    }

    public void setRelator_name(String relator_name) {
        this.relator_name = relator_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInfo_count() {
        return Info_count;
    }

    public void setInfo_count(int infoCount) {
        Info_count = infoCount;
    }

    public int getMicro_count() {
        return Micro_count;
    }

    public void setMicro_count(int microCount) {
        Micro_count = microCount;
    }
}
