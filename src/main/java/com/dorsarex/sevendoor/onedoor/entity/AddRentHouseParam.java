/*
 * Request fields for adding a rental listing on top of BaseHttpParam. business_circles_id is the
 * only int; every other field, ids and project_img included, is a public String.
 */
package com.dorsarex.sevendoor.onedoor.entity;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class AddRentHouseParam extends BaseHttpParam{
    public String pro_id;
    public String area_id;
    public String city_id;
    public String project_name;
    public String address;
    public String price;
    public String build_area;
    public int business_circles_id;
    public String layout;
    public String orient;
    public String renovation;
    public String remark;
    public String project_img;
    public String house_label;
    public String property;
    public String payment;
    public String rent_type;
}
