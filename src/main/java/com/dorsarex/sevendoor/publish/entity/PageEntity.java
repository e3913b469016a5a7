package com.dorsarex.sevendoor.publish.entity;

import java.util.List;

/**
 * A page of rows as the list endpoints send it in "data": {"list": [...]}; some send the rows
 * under "data" instead.
 */
public class PageEntity<T> {
    private List<T> list;
    private List<T> data;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
