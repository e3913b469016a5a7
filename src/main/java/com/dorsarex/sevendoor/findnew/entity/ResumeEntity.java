/*
 * Holds one row of the resumes sent to a job ad, ready to show: two ids, name, sex, education,
 * salary text, a time text, creation time and image link. It extends BaseObservable for data
 * binding, but none of its setters call notifyPropertyChanged, so changing a field after binding
 * does not refresh a bound view by itself.
 */
package com.dorsarex.sevendoor.findnew.entity;

import android.databinding.BaseObservable;

/**
 * One resume sent to a job ad (vitae_id is the resume, id the sending).
 */
public class ResumeEntity extends BaseObservable {
    /**
     * Both ids are ints and read 0 when absent, so 0 can't be told apart from a missing id.
     */
    private int id;
    private int vitae_id;
    private String name;
    private String sex;
    private String educational;
    /**
     * Salary, the time text and the creation time are held as display strings; the class parses
     * and formats none of them.
     */
    private String format_salary;
    private String gang_time_cn;
    private String created_at;
    private String image_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVitae_id() {
        return vitae_id;
    }

    public void setVitae_id(int vitae_id) {
        this.vitae_id = vitae_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getFormat_salary() {
        return format_salary;
    }

    public void setFormat_salary(String format_salary) {
        this.format_salary = format_salary;
    }

    public String getGang_time_cn() {
        return gang_time_cn;
    }

    public void setGang_time_cn(String gang_time_cn) {
        this.gang_time_cn = gang_time_cn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
