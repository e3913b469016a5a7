/*
 * Pairs a tag title with its tag_type string, both plain String fields with getters and setters.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

public class DecorateTitleEntity {

    private String tag_title;
    private String tag_type;

    public String getTag_title() {
        return tag_title;
    }

    public void setTag_title(String tag_title) {
        this.tag_title = tag_title;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }
}
