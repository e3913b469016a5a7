/*
 * Holds one customer entry: id, name, formatted creation time, type, budget, acreage and area,
 * each with a plain getter and setter.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.io.Serializable;

public class CollectionCustomer implements Serializable {

    private int id;
    private String name;
    private String created_at_format;
    private String type;
    /**
     * budget and acreage are strings, so values keep whatever units or ranges they were set with
     * and need parsing before any arithmetic.
     */
    private String budget;
    private String acreage;
    private String area;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreated_at_format() {
        return created_at_format;
    }

    public void setCreated_at_format(String created_at_format) {
        this.created_at_format = created_at_format;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

}
