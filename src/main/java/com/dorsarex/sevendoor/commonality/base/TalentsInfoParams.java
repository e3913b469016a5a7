/*
 * Request parameters for a recruitment and its comments: the recruitment id, the comment target's
 * object_id and object_type as strings, and an int page number.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * A recruitment and its comments.
 */
public class TalentsInfoParams extends BaseHttpParam {
    private String id;
    private String object_id;
    private String object_type;
    private int page;

    public void setId(String id) {
        this.id = id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
