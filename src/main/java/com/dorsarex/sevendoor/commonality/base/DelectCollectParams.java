/*
 * Names the collected object by int id and int type. AddCollectionParam calls its type field type,
 * while this class uses object_type.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Removes an object from the collection.
 */
public class DelectCollectParams extends BaseHttpParam {
    private int object_id;
    private int object_type;

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }
}
