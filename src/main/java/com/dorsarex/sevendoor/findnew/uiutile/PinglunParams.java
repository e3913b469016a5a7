package com.dorsarex.sevendoor.findnew.uiutile;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * Request for a page of the comments on one post (object_id of object_type).
 */
public class PinglunParams extends BaseHttpParam {
    private int object_id;
    private String object_type;
    private int page;

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
