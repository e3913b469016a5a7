package com.dorsarex.sevendoor.chitchat.entity;

/**
 * Base of the rows kept with DbUtils: the generated key. DbUtils treats the int field named id as
 * the key and fills it in when a row is saved.
 */
public class DBID {
    private int id;

    public DBID() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
