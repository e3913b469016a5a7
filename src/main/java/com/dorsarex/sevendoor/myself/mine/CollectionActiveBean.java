/*
 * Holds one item's id, image URL, name, begin time and formatted creation time. Each accessor only
 * gets or sets its field, and id defaults to 0.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.io.Serializable;

public class CollectionActiveBean implements Serializable {

    private int id;
    private String image_url;
    private String name;
    /**
     * Kept as a String, so whatever date format is set is stored unchanged and never parsed here.
     */
    private String begin_time;
    private String created_at_format;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getCreated_at_format() {
        return created_at_format;
    }

    public void setCreated_at_format(String created_at_format) {
        this.created_at_format = created_at_format;
    }

}
