/*
 * Groups the int values visit_type, visit_time, sex, counselor_id and houses_id with a list of
 * string maps and a broker location, as a BaseHttpParam subclass; the fields are public and also
 * have getters and setters.
 */
package com.dorsarex.sevendoor.houses;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 参数类
 */
public class RecommendkhParameters extends BaseHttpParam {

    public int visit_type;
    public int  visit_time;
    public int  counselor_id;
    public int  sex;
    public int houses_id;
    /**
     * Starts as an empty list, but the constructor replaces it with its argument, which may be
     * null; with no getter or setter, only code in this package reads it.
     */
    List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    /**
     * The constructor does not set this, so it is null until setBroker_location is called.
     */
    public String broker_location;
    public String getBroker_location() {
        return broker_location;
    }

    public void setBroker_location(String broker_location) {
        this.broker_location = broker_location;
    }

    /**
     * Argument order differs from field order, with sex before counselor_id, so swapped int
     * arguments still compile; for example (1, 2, 0, 5, 9, list) gives sex 0, counselor_id 5 and
     * houses_id 9.
     */
    public RecommendkhParameters(int visit_type,int visit_time,int sex,int counselor_id,int houses_id,List<Map<String, String>> list){
        super();
        this.visit_type=visit_type;
        this.visit_time=visit_time;
        this.sex=sex;
        this.counselor_id=counselor_id;
        this.houses_id=houses_id;
        this.list=list;
    }

    public int getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(int houses_id) {
        this.houses_id = houses_id;
    }
    public int getSex() {
        return sex;
    }
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(int visit_time) {
        this.visit_time = visit_time;
    }

    public int getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(int visit_type) {
        this.visit_type = visit_type;
    }


    public int getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(int counselor_id) {
        this.counselor_id = counselor_id;
    }

}
