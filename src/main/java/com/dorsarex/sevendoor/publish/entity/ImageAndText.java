package com.dorsarex.sevendoor.publish.entity;

/**
 * One entry of a share panel: its id, its icon and its label.
 */
public class ImageAndText {
    private int id;
    private int resource;
    private String text;

    public ImageAndText(int id, int resource, String text) {
        this.id = id;
        this.resource = resource;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public int getResource() {
        return resource;
    }

    public String getText() {
        return text;
    }
}
