/*
 * Holds one job entry's title, formatted creation time, area, salary and id; its accessors only
 * get or set.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.io.Serializable;

public class CollectionJobBean implements Serializable {

    private String job;
    private String created_at_format;
    private String area;
    private String salary;
    /**
     * The int id defaults to 0 until set, while the string fields default to null.
     */
    private int id;

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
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

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
