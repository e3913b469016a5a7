/*
 * Holds one published customer as plain fields with getters and setters. It extends BaseObservable
 * so binding layouts can read it, but no setter notifies, so a bound row changes only when it is
 * bound again. Most values, such as acreage, budget, created_at and broker_id, are text. The
 * counts, level and the is_like and is_favorite flags are ints, and is_cancelled is a boolean.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.databinding.BaseObservable;

/**
 * One published customer (a buyer or tenant looking for a house); source tells a customer of the partner app; latest_id is the id the server gives a customer just published.
 */
public class CustomerEntity extends BaseObservable {
    /**
     * An int, while uid is text; the two are separate fields and are set independently.
     */
    private int id;
    private String uid;
    private String name;
    private String type;
    /**
     * Text, so sorting or filtering by size needs a parse first.
     */
    private String acreage;
    /**
     * Text as well, so comparing budgets also needs a parse.
     */
    private String budget;
    private String area;
    private String intention_house_name;
    private String stage_name;
    /**
     * Text, so callers tell a partner-app customer apart by comparing strings.
     */
    private String source;
    /**
     * Text; a date shown on screen has to be parsed from it.
     */
    private String created_at;
    private String broker_id;
    /**
     * Text, so leading zeros or a plus sign survive as received.
     */
    private String broker_mobile;
    private String favicon;
    /**
     * 0 until set.
     */
    private int level;
    private int like_count;
    /**
     * An int here, while ActiveEntity keeps its comment count as text, so code shared by both
     * types cannot read the count the same way.
     */
    private int comment_count;
    /**
     * 0 until set; read as a number, unlike the boolean is_cancelled.
     */
    private int is_like;
    private int is_favorite;
    /**
     * Read through isIs_cancelled; false until set.
     */
    private boolean is_cancelled;
    /**
     * 0 until set, so a row outside a search reads 0.
     */
    private int count;
    /**
     * Text, unlike the int id, so matching it against getId needs a parse.
     */
    private String latest_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIntention_house_name() {
        return intention_house_name;
    }

    public void setIntention_house_name(String intention_house_name) {
        this.intention_house_name = intention_house_name;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public boolean isIs_cancelled() {
        return is_cancelled;
    }

    public void setIs_cancelled(boolean is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLatest_id() {
        return latest_id;
    }

    /**
     * Setting it does not change id; the two fields are independent.
     */
    public void setLatest_id(String latest_id) {
        this.latest_id = latest_id;
    }
}
