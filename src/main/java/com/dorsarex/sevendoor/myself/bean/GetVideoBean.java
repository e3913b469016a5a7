/*
 * Serializable video record: a type, an img_url, a nested Cover_urlBean, an int id, and video url
 * and id strings.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;

public class GetVideoBean implements Serializable {

    /**
     * The type is held as text; compare it with equals.
     */
    private String type;
    /**
     * Separate from cover_url's own img_url; setting one leaves the other unchanged.
     */
    private String img_url;
    /**
     * Null until set, so getCover_url().getImg_url() needs a null check first.
     */
    private Cover_urlBean cover_url;
    /**
     * An int id, while video_id is a string.
     */
    private int id;
    private String video_url;
    private String video_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public Cover_urlBean getCover_url() {
        return cover_url;
    }

    public void setCover_url(Cover_urlBean cover_url) {
        this.cover_url = cover_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    /**
     * Wraps a single img_url string, null until set.
     */
    public static class Cover_urlBean implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

    }

}
