/*
 * Holds one job-position record as plain mutable state: each private field is read and written
 * only through its matching getter and setter, with no validation, conversion or derived values.
 * It extends BaseObservable, but no setter calls notifyPropertyChanged and no getter is marked
 * @Bindable, so a data-binding layout reads the values present when it binds and is not told of
 * later changes. Until a setter runs, int fields read 0, the boolean reads false and every String
 * reads null.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.databinding.BaseObservable;

/**
 * Each accessor name is built from its field's spelling, underscores included, so renaming a field
 * means renaming both of its accessors to keep the bean property name consistent.
 */
public class PositionEntity extends BaseObservable {
    private int id;
    private String broker_uid;
    private String broker_name;
    private String favicon;
    private String created_at;
    private String area;
    private String job;
    /**
     * Both salary bounds and the formatted salary are Strings, so nothing here checks that
     * salary_min is at most salary_max or that either is numeric; a caller comparing them must
     * parse them first.
     */
    private String salary_min;
    private String salary_max;
    private String format_salary;
    /**
     * like_count is an int while comment_count just below is a String, so code that adds or
     * compares the two counts needs a conversion for the comment one.
     */
    private int like_count;
    private String comment_count;
    /**
     * is_like and is_favorite are ints rather than booleans; this class gives no meaning to any
     * value, so callers decide how 0 and other values are read.
     */
    private int is_like;
    private int is_favorite;
    private String mobile;
    private String broker_mobile;
    private int level;
    /**
     * flage is the only boolean field here, so its getter takes the is prefix, isFlage, rather
     * than get.
     */
    private boolean flage;
    private String sex;
    private String commision;
    private String salary;
    private String created_at_format;
    private String vitae_id;
    private String obj_id;

    /**
     * count sits apart from the other fields but behaves the same way: a String, null until set
     * and returned exactly as stored.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getCreated_at_format() {
        return created_at_format;
    }

    public void setCreated_at_format(String created_at_format) {
        this.created_at_format = created_at_format;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSalary_min() {
        return salary_min;
    }

    public void setSalary_min(String salary_min) {
        this.salary_min = salary_min;
    }

    public String getSalary_max() {
        return salary_max;
    }

    public void setSalary_max(String salary_max) {
        this.salary_max = salary_max;
    }

    public String getFormat_salary() {
        return format_salary;
    }

    public void setFormat_salary(String format_salary) {
        this.format_salary = format_salary;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isFlage() {
        return flage;
    }

    public void setFlage(boolean flage) {
        this.flage = flage;
    }

    public String getCommision() {
        return commision;
    }

    public void setCommision(String commision) {
        this.commision = commision;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getVitae_id() {
        return vitae_id;
    }

    public void setVitae_id(String vitae_id) {
        this.vitae_id = vitae_id;
    }
}
