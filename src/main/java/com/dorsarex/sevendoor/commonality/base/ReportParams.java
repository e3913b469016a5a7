/*
 * Request parameters for reporting an object: a note, a numeric object_id, and string object_type
 * and type. Each is filled through a setter and never read back here.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Reports an object.
 */
public class ReportParams extends BaseHttpParam {
    private String note;
    private int object_id;
    private String object_type;
    private String type;

    public void setNote(String note) {
        this.note = note;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
