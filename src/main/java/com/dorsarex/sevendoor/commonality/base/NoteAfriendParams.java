/*
 * Parameter holder pairing an int relator_id, which reads 0 until set, with a note_name string on
 * top of BaseHttpParam.
 */
package com.dorsarex.sevendoor.commonality.base;

public class NoteAfriendParams extends BaseHttpParam{
    /**
     * relator_id : 1
     * note_name :
     */

    private int relator_id;
    private String note_name;

    public int getRelator_id() {
        return relator_id;
    }

    public String getNote_name() {
        return note_name;
    }

    public void setRelator_id(int relator_id) {
        this.relator_id = relator_id;
    }

    public void setNote_name(String note_name) {
        this.note_name = note_name;
    }
}
