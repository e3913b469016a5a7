/*
 * Pairs one filter option's text with the CheckBox of the row it is bound to, through plain
 * getters and setters.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

import android.widget.CheckBox;

/**
 * 一个可勾选的筛选项: 文字, 以及绑定后它所在行的 CheckBox (不参与序列化).
 */
public class Filter {
    private String filter;
    /**
     * Null until setBox runs.
     */
    private transient CheckBox box;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public CheckBox getBox() {
        return box;
    }

    public void setBox(CheckBox box) {
        this.box = box;
    }
}
