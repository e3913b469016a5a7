/*
 * Holds one listing record, with broker, price, return, image and layout data, as plain mutable
 * state reached through matching getters and setters that store and return values unchanged. It
 * extends BaseObservable, but no setter calls notifyPropertyChanged and no getter is @Bindable, so
 * bound views are not told when a value changes. The four boolean fields default to false, int
 * fields to 0, and object fields, the image list included, to null until set.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.databinding.BaseObservable;

import java.util.List;

public class SecondEntity extends BaseObservable {
    private int id;
    /**
     * broker_id and broker_uid are two separate Strings; neither setter touches the other, so code
     * that keeps both must set both.
     */
    private String broker_id;
    private String broker_uid;
    private String broker_name;
    private String name;
    private String created_at;
    private String area;
    /**
     * acreage, price, return_price and return_circle are all Strings, so no numeric parsing or
     * range check happens here.
     */
    private String acreage;
    private String price;
    private String return_price;
    private String return_circle;
    private int like_count;
    private String comment_count;
    private int is_like;
    private int is_favorite;
    private int level;
    private String favicon;
    private String broker_mobile;
    private String type;
    private String property;
    /**
     * images holds a list reference that getImages hands back directly, so changes a caller makes
     * to the returned list show up in this entity; it is null until set, so callers must check
     * before iterating.
     */
    private List<String> images;
    /**
     * falge, falgez, falges and falgec are independent booleans with is-prefixed getters; setting
     * one never changes another.
     */
    private boolean falge;
    private boolean falgez;
    private boolean falges;
    private boolean falgec;
    private String note;
    /**
     * rent_type is an int here, whereas RentHouseEntity in this package stores its rent_type as a
     * String, so converting between them is up to the caller.
     */
    private int  rent_type;
    private String layout;
    /**
     * covered_area is a String here while RentHouseEntity keeps it as a double, so code shared
     * between the two needs parsing, which fails on non-numeric text.
     */
    private String covered_area;
    private String property_type;
    private String return_commission;
    /**
     * total_price is kept apart from price; no method here relates or derives one from the other.
     */
    private String total_price;
    private String stage_name;
    private String house_image_url;
    private String plot_name;
    /**
     * The count accessors sit before the count field; declaration order in a class body does not
     * matter to Java.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private String count;
    private String latest_id;
    public String getCreated_at_format() {
        return created_at_format;
    }

    public void setCreated_at_format(String created_at_format) {
        this.created_at_format = created_at_format;
    }

    /**
     * created_at_format is independent of created_at; changing the raw time through setCreated_at
     * leaves this formatted value as it was.
     */
    private String created_at_format;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public String getReturn_circle() {
        return return_circle;
    }

    public void setReturn_circle(String return_circle) {
        this.return_circle = return_circle;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the reference given, not a copy, so later changes to the caller's list are seen here;
     * passing null makes getImages return null again.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public boolean isFalge() {
        return falge;
    }

    public void setFalge(boolean falge) {
        this.falge = falge;
    }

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getHouse_image_url() {
        return house_image_url;
    }

    public void setHouse_image_url(String house_image_url) {
        this.house_image_url = house_image_url;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    /**
     * Returns the value exactly as set, with null meaning setLatest_id was never called or was
     * given null.
     */
    public String getLatest_id() {
        return latest_id;
    }

    public void setLatest_id(String latest_id) {
        this.latest_id = latest_id;
    }
}
