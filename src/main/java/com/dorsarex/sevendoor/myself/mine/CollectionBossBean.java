/*
 * Holds one entry with an id, job name, formatted creation time, company, project, area and
 * salary; each accessor just reads or writes its field.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.io.Serializable;

public class CollectionBossBean implements Serializable {

    private int id;
    private String job_name;
    private String created_at_format;
    private String company;
    private String project;
    private String area;
    /**
     * salary is text, not a number, so ranges or units pass through as given and nothing here
     * compares or sums them.
     */
    private String salary;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getCreated_at_format() {
        return created_at_format;
    }

    public void setCreated_at_format(String created_at_format) {
        this.created_at_format = created_at_format;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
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

}
