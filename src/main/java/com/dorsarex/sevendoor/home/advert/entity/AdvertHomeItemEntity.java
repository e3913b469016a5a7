/*
 * Plain data holder for one advert-home entry: a title, a numeric type, introduction text, an
 * image URL and two flags. Each getter and setter stores or returns its value unchanged.
 */
package com.dorsarex.sevendoor.home.advert.entity;

public class AdvertHomeItemEntity {
    private String title;
    /**
     * Until set, type is 0, both boolean flags are false and the String fields are null.
     */
    private int type;
    private String advertisement_introduce;
    private String advertisement_img_url;
    private boolean sale_status;
    private boolean is_remind;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdvertisement_introduce() {
        return advertisement_introduce;
    }

    public void setAdvertisement_introduce(String advertisement_introduce) {
        this.advertisement_introduce = advertisement_introduce;
    }

    public String getAdvertisement_img_url() {
        return advertisement_img_url;
    }

    public void setAdvertisement_img_url(String advertisement_img_url) {
        this.advertisement_img_url = advertisement_img_url;
    }

    public boolean isSale_status() {
        return sale_status;
    }

    public void setSale_status(boolean sale_status) {
        this.sale_status = sale_status;
    }

    /**
     * The boolean accessors add the is prefix to the field name, which gives isSale_status and
     * isIs_remind.
     */
    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }
}
