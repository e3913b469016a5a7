package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;

public class GetTextBean implements Serializable {

    private String text;
    private String id;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
