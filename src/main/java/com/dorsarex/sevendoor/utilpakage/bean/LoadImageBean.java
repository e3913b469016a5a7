package com.dorsarex.sevendoor.utilpakage.bean;

import com.google.gson.Gson;

/**
 * An uploaded image as the server answers it: its id and address.
 */
public class LoadImageBean {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The bean as JSON, e.g. {"id":3,"url":"http://…"}; handed on to web pages as is. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
