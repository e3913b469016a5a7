/*
 * Collects the talents-list filters. These are place ids from province to street plus gps_city_id;
 * the lists educational, job_name, gang_time and work_experience; a salary range; search text; and
 * an id. Each filter is set through its own setter.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Filter of the talents list.
 */
public class FindTalentsParams extends BaseHttpParam {
    /**
     * city is a nullable Integer, while the other place ids are strings. Unset, it stays null
     * rather than 0.
     */
    private Integer city;
    private String city_id;
    private String pro_id;
    private String area_id;
    private String street_id;
    private String gps_city_id;
    /**
     * The list setters store the caller's list object itself, so later changes to that list show
     * up here.
     */
    private List<String> educational;
    private List<String> job_name;
    private List<String> gang_time;
    /**
     * salary_min and salary_max are independent strings. Unset, each stays null, and this class
     * does not compare them.
     */
    private String salary_min;
    private String salary_max;
    private List<String> work_experience;
    private String search;
    private String id;

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public void setGps_city_id(String gps_city_id) {
        this.gps_city_id = gps_city_id;
    }

    public void setEducational(List<String> educational) {
        this.educational = educational;
    }

    public void setJob_name(List<String> job_name) {
        this.job_name = job_name;
    }

    public void setGang_time(List<String> gang_time) {
        this.gang_time = gang_time;
    }

    public void setSalary_min(String salary_min) {
        this.salary_min = salary_min;
    }

    public void setSalary_max(String salary_max) {
        this.salary_max = salary_max;
    }

    public void setWork_experience(List<String> work_experience) {
        this.work_experience = work_experience;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setId(String id) {
        this.id = id;
    }
}
