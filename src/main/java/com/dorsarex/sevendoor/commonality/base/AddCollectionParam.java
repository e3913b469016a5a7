package com.dorsarex.sevendoor.commonality.base;

/**
 * Adds an object of a type to the collection.
 */
public class AddCollectionParam extends BaseHttpParam {
    private int object_id;
    private int type;

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
