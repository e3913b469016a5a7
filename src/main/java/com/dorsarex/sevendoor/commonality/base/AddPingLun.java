/*
 * Carries a comment's text and the id and type of the object it is attached to.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * A new comment on an object.
 */
public class AddPingLun extends BaseHttpParam {
    private String content;
    private int object_id;
    /**
     * Unlike object_id, the type here is a string.
     */
    private String object_type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }
}
