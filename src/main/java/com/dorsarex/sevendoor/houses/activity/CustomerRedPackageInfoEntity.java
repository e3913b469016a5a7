/*
 * Mutable holder for one red packet's share settings: an int id and seven strings, each behind a
 * plain getter and setter with no checks.
 */
package com.dorsarex.sevendoor.houses.activity;

/**
 * The red packet's share: type 1 image, 2 link.
 */
public class CustomerRedPackageInfoEntity {
    /**
     * Reads 0 when unset, the same as a real id of 0.
     */
    private int id;
    /**
     * A string, so compare it with text such as "1", not with the int 1.
     */
    private String share_type;
    /**
     * Money, width and height are strings; parse them before arithmetic or layout and expect null
     * when they were not given.
     */
    private String share_money;
    private String share_title;
    private String share_url;
    private String share_image;
    private String share_image_width;
    /**
     * Its accessors keep this spelling, getShare_image_hight and setShare_image_hight, so code
     * reading the height must use those names.
     */
    private String share_image_hight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getShare_money() {
        return share_money;
    }

    public void setShare_money(String share_money) {
        this.share_money = share_money;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_image_width() {
        return share_image_width;
    }

    public void setShare_image_width(String share_image_width) {
        this.share_image_width = share_image_width;
    }

    public String getShare_image_hight() {
        return share_image_hight;
    }

    public void setShare_image_hight(String share_image_hight) {
        this.share_image_hight = share_image_hight;
    }
}
