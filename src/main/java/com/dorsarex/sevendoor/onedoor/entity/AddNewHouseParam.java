/*
 * Request fields for adding a new-house listing on top of BaseHttpParam. Every field, including
 * the province, city and area ids and both image fields, is a public String.
 */
package com.dorsarex.sevendoor.onedoor.entity;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class AddNewHouseParam extends BaseHttpParam{
    public String pro_id;
    public String area_id;
    public String city_id;
    public String project_name;
    public String address;
    public String rent_type;
    public String price;
    public String build_area;
    public String layout;
    public String orient;
    public String developer;
    public String remark;
    public String project_img;
    public String house_label;
    public String property;
    public String layout_img;
}
