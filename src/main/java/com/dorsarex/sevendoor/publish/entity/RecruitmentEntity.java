/*
 * Holds one job ad's values as private fields, each with a getter and setter and no other logic.
 * It extends BaseObservable, but no getter is marked @Bindable and no setter calls a notify
 * method. Views bound to it therefore do not refresh when a setter runs after binding. Fields
 * never set read back as null for strings and 0 for ints.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.databinding.BaseObservable;

/**
 * One job ad; after publishing, status carries the new ad's id and obj_id the id of an edited one.
 */
public class RecruitmentEntity extends BaseObservable {
    /**
     * A numeric id, unlike broker_id and obj_id, which are strings; an unset id reads as 0, so 0
     * cannot be told apart from a missing id.
     */
    private int id;
    private String job_name;
    private String company;
    private String project;
    private String area;
    private String salary;
    private String created_at;
    private String broker_id;
    private String broker_mobile;
    private String contacts_name;
    private String contacts_mobile;
    /**
     * An int, while comment_count below is a String, so code that compares or adds the two counts
     * has to parse comment_count first and deal with null or non-numeric text.
     */
    private int like_count;
    private String comment_count;
    /**
     * Kept as a raw int with no range check; getIs_like and getIs_favorite return whatever was
     * last set, 0 by default.
     */
    private int is_like;
    private int is_favorite;
    private int count;
    /**
     * A String, so turning it into a numeric id means parsing, which can fail on null or non-digit
     * text.
     */
    private String status;
    private String obj_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_mobile() {
        return contacts_mobile;
    }

    public void setContacts_mobile(String contacts_mobile) {
        this.contacts_mobile = contacts_mobile;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }
}
