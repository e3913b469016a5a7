/*
 * Holds one event from a parsed list as plain fields with getters and setters. It extends
 * BaseObservable so binding layouts can read it, but the setters here do not call
 * notifyPropertyChanged, so a bound view shows a change only when it is bound again.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.databinding.BaseObservable;

/**
 * One published event (activity) of a list: stop_at and created dates are epoch seconds as text; count is the number of matches of a search.
 */
public class ActiveEntity extends BaseObservable {
    private int id;
    private String name;
    private String time;
    /**
     * Held as text, so it must be parsed before any date arithmetic or comparison with the current
     * time.
     */
    private String stop_at;
    private String image;
    private String image_url;
    private String broker_id;
    /**
     * An int, so it can be incremented directly after a like.
     */
    private int like_count;
    /**
     * Kept as text, unlike like_count, so it must be parsed before any arithmetic.
     */
    private String comment_count;
    /**
     * An int, not a boolean like is_join, so callers compare it with a number.
     */
    private int is_like;
    /**
     * 0 until set, like is_like.
     */
    private int is_favorite;
    /**
     * A boolean, so it is read through isIs_join rather than a get method.
     */
    private boolean is_join;
    /**
     * 0 until set, so a list that is not a search result reads 0 here.
     */
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStop_at() {
        return stop_at;
    }

    public void setStop_at(String stop_at) {
        this.stop_at = stop_at;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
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

    public boolean isIs_join() {
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
