package com.dorsarex.sevendoor.onedoor.entity;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * Parameters for publishing an old-house listing. business_circles_id is an int, so when it is
 * unset it is 0 rather than null.
 */
public class AddOldHouseParam extends BaseHttpParam{
    public String pro_id; //省份id
    public String area_id;    //区域id
    public String city_id;    //城市id
    public String project_name;   //项目名字
    public String address;    //小区
    public String price;  //投资额
    public String build_area; //建筑面积
    public int business_circles_id;   //商圈id
    public String orient; //朝向
    public String renovation; //装修
    public String remark; //项目描述
    public String project_img;    //项目图片
    public String house_label;    //房源标签
    public String property;   //房源属性
    public String layout_img; //户型图片
}
