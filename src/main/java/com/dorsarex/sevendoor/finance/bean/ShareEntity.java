/*
 * Holds a share request: the product and company it concerns, the share type, and the fields that
 * either kind of share uses. Nothing in the class picks fields by type, so whoever reads
 * share_type must choose which fields apply. Every value is a String, including the image width
 * and height, so any numeric use needs parsing first.
 */
package com.dorsarex.sevendoor.finance.bean;

/**
 * What a product web page asks to share: type 1 an image, type 2 a link.
 */
public class ShareEntity {

    private String product_id;
    private String company_id;
    /**
     * share_type is text, so a check against a type must compare strings, e.g. "1".equals(type)
     * and not an int comparison.
     */
    private String share_type;
    /**
     * The money amount is kept as text; the class does no formatting or rounding.
     */
    private String share_money;
    private String share_image;
    /**
     * Width and height must be parsed before they can size anything, e.g. "750" gives 750; a null
     * or non-numeric value fails to parse.
     */
    private String share_image_width;
    private String share_image_height;
    /**
     * share_image and img_url are two separate image fields; the class sets neither from the
     * other.
     */
    private String img_url;
    /**
     * share_url and share_title are the fields for a link share; an image share leaves them to the
     * image fields above.
     */
    private String share_url;
    private String share_title;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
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

    public String getShare_image_height() {
        return share_image_height;
    }

    public void setShare_image_height(String share_image_height) {
        this.share_image_height = share_image_height;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

}
