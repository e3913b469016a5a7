package com.dorsarex.sevendoor.publish.entity;

import java.util.List;

/**
 * A page of rows as the list endpoints send it in "data": {"list": [...]}.
 */
public class PageEntity<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
