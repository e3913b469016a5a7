/*
 * Filters activities by city, id and search text.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Filter of the activity list.
 */
public class FindActivityParams extends BaseHttpParam {
    /**
     * Integer rather than int, so city can be left null instead of 0.
     */
    private Integer city;
    private int id;
    private String search;

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
