/*
 * Carries the building list query's fields on top of BaseHttpParam: one int page number and seven
 * optional strings, each exposed through a plain getter and setter with no checks.
 */
package com.dorsarex.sevendoor.houses;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * Building list query (v3/3102): page, search text, location and the list's filters.
 */
public class LoupanInfoParameters extends BaseHttpParam {
    /**
     * A plain int, so it reads 0 until setPage is called; no lower or upper bound is enforced.
     */
    private int page;
    /**
     * The string fields stay null until set, and no setter trims, validates or defaults its value,
     * so callers must pass the exact text the query expects.
     */
    private String search;
    private String location;
    private String index_house_type;
    private String type;
    private String order;
    private String source;
    private String commission_sort;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIndex_house_type() {
        return index_house_type;
    }

    public void setIndex_house_type(String index_house_type) {
        this.index_house_type = index_house_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCommission_sort() {
        return commission_sort;
    }

    public void setCommission_sort(String commission_sort) {
        this.commission_sort = commission_sort;
    }
}
