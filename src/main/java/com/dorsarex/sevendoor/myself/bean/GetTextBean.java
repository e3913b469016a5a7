/*
 * Serializable pair of a text string and an int id; text is null and id 0 until set.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;

public class GetTextBean implements Serializable {

    private String text;
    private int id;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
