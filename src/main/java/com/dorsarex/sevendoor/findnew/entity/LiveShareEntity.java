/*
 * Holds the four values a live-room share needs (url, title, description, thumbnail reference),
 * with getters and setters only and no checks.
 */
package com.dorsarex.sevendoor.findnew.entity;

/**
 * What a live room is shared with: link, title, description and thumbnail.
 */
public class LiveShareEntity {
    private String url;
    private String title;
    private String description;
    /**
     * The name thump is also used by the getter and setter, so any mapping by name must use that
     * spelling.
     */
    private String thump;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThump() {
        return thump;
    }

    public void setThump(String thump) {
        this.thump = thump;
    }
}
