/*
 * Holds one of the user's adverts for display through Android data binding. Most fields are
 * Strings, counts and days included, so no parsing or arithmetic happens here. Getters marked
 * @Bindable pair with setters that call notifyPropertyChanged with the matching BR id, so bound
 * views refresh when those values change. The other setters only assign and give observers no
 * signal.
 */
package com.dorsarex.sevendoor.home.advert.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dorsarex.sevendoor.BR;

/**
 * BaseObservable supplies notifyPropertyChanged and the observer list that the notifying setters
 * rely on.
 */
public class MyAdvertEntity  extends BaseObservable {
    /**
     * type is the only int field. type_format and status_format sit beside type and status as
     * separate Strings, and nothing here keeps each pair in step.
     */
    private int type;
    private String title;
    private String type_format;
    private String create_time;
    private String due_time;
    private String project_name;
    private String category;
    private String status;
    private String status_format;
    private String project_type;
    private String project_id;
    private String put_days;
    private String shared_count;
    private String send_count;
    private String import_message;

    @Bindable
    public String getImport_message() {
        return import_message;
    }

    public void setImport_message(String import_message) {
        this.import_message = import_message;
        // The notification comes after the assignment so observers reading the getter see the new
        // value.
        this.notifyPropertyChanged(BR.import_message);
    }

    public String getCategory() {
        return category;
    }

    /**
     * Like the setters for project_id, status, status_format, type, title, due_time and
     * send_count, this one assigns without notifying, so a bound view is not told of the change.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    @Bindable
    public String getPut_days() {
        return put_days;
    }

    public void setPut_days(String put_days) {
        this.put_days = put_days;
        // The BR constant must match the property name of the @Bindable getter, because a
        // mismatched id would signal a different property.
        this.notifyPropertyChanged(BR.put_days);
    }

    @Bindable
    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
        this.notifyPropertyChanged(BR.project_type);

    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
        this.notifyPropertyChanged(BR.project_name);
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    @Bindable
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
        this.notifyPropertyChanged(BR.create_time);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_format() {
        return status_format;
    }

    public void setStatus_format(String status_format) {
        this.status_format = status_format;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Bindable
    public String getType_format() {
        return type_format;
    }

    public void setType_format(String type_format) {
        this.type_format = type_format;
        this.notifyPropertyChanged(BR.type_format);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    /**
     * shared_count and send_count are Strings, so an empty or non-numeric value is stored exactly
     * as given.
     */
    @Bindable
    public String getShared_count() {
        return shared_count;
    }

    public void setShared_count(String shared_count) {
        this.shared_count = shared_count;
        this.notifyPropertyChanged(BR.shared_count);
    }

    public String getSend_count() {
        return send_count;
    }

    public void setSend_count(String send_count) {
        this.send_count = send_count;
    }
}
