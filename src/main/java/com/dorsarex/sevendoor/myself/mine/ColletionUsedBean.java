/*
 * Holds one collected second-hand listing: an int id plus String fields for plot, note, property
 * type, area, price, required commission, publish time, region and image URL. Accessors are plain
 * get/set pairs with no checks, so unset Strings read as null and the id as 0.
 */
package com.dorsarex.sevendoor.myself.mine;

public class ColletionUsedBean {

    /**
     * Defaults to 0 until set.
     */
    private int id;
    private String plot_name;
    private String note;
    private String property_type;
    /**
     * Area, price and commission are held as Strings, so no numeric parsing or unit handling
     * happens in this class.
     */
    private String covered_area;//房间面积
    private String total_price;//总价
    private String return_commission;//要求返佣
    private String created_at_format;//发布时间
    private String area;
    private String house_image_url;//房源图片

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCovered_area() {
        return covered_area;
    }

    public void setCovered_area(String covered_area) {
        this.covered_area = covered_area;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getReturn_commission() {
        return return_commission;
    }

    public void setReturn_commission(String return_commission) {
        this.return_commission = return_commission;
    }

    /**
     * Stored and returned unchanged; no check limits it to known property types.
     */
    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getCreated_at_format() {
        return created_at_format;
    }

    public void setCreated_at_format(String created_at_format) {
        this.created_at_format = created_at_format;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouse_image_url() {
        return house_image_url;
    }

    public void setHouse_image_url(String house_image_url) {
        this.house_image_url = house_image_url;
    }
}
