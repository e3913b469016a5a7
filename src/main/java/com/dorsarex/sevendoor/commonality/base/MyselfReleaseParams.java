/*
 * Request parameters for a self-release call: broker_name, area_id and stage_name as text, plus
 * pro_id and city_id as ints, added on top of BaseHttpParam.
 */
package com.dorsarex.sevendoor.commonality.base;

public class MyselfReleaseParams extends BaseHttpParam{

    private String broker_name;
    private String area_id;
    private String stage_name;
    /**
     * pro_id and city_id are ints, so they read 0 until set, while area_id is a String and reads
     * null.
     */
    private int pro_id;
    private int city_id;

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public int getPro_id() {
        return pro_id;
    }

    public void setPro_id(int pro_id) {
        this.pro_id = pro_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }
}
