/*
 * Row model for exposure counts: the four-argument constructor builds a new row with id left at 0,
 * while the no-argument constructor plus setters lets a row be filled field by field, id included.
 */
package com.dorsarex.sevendoor.home.bean;

/**
 * 曝光次数: 一行一个元素 (ele_id + hot_type), 由 ExposureCountDao 存在 xUtils 表里; id 是表的主键.
 */
public class ExposureCountEntity {
    /**
     * 0 on every new object until setId is called.
     */
    private int id;
    /** 曝光类型: "1" 热点列表, "3" 轮播图 */
    private String type;
    /**
     * An int: adding past Integer.MAX_VALUE wraps to a negative number.
     */
    private int count;
    private String ele_id;
    private String hot_type;

    public ExposureCountEntity() {
    }

    /**
     * Sets every field but id, which stays 0.
     */
    public ExposureCountEntity(String type, int count, String ele_id, String hot_type) {
        this.type = type;
        this.count = count;
        this.ele_id = ele_id;
        this.hot_type = hot_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEle_id() {
        return ele_id;
    }

    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }

    public String getHot_type() {
        return hot_type;
    }

    public void setHot_type(String hot_type) {
        this.hot_type = hot_type;
    }
}
