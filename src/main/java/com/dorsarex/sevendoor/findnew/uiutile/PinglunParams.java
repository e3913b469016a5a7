package com.dorsarex.sevendoor.findnew.uiutile;

/**
 * Request for a page of the comments on one post (object_id of object_type).
 */
public class PinglunParams {
    private int object_id;
    private String object_type;
    private int page;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
