/*
 * Plain holder for one selectable entry: a String id and its display title, both null until set.
 */
package com.dorsarex.sevendoor.home.advert.bean;

/**
 * 我的团队里可选的楼盘 (批次): id 和名称.
 */
public class MyTeamGetBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
