package com.dorsarex.sevendoor.wheadline.bean;

/**
 * One uploaded picture as the upload answer (3050) lists it: its id and url.
 */
public class SubImages {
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
}
