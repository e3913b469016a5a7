/*
 * Holds an int and a map from FilterGroup.IKey to FilterGroup.IFilter, each exposed through a
 * plain getter and setter with no checks.
 */
package com.dorsarex.sevendoor.decorate.bean;

import com.dorsarex.sevendoor.view.FilterGroup;

import java.util.Map;

public class MapPagerBean {
    private int p;
    private Map<FilterGroup.IKey,FilterGroup.IFilter> iKeyIFilterMap;

    public Map<FilterGroup.IKey, FilterGroup.IFilter> getiKeyIFilterMap() {
        return iKeyIFilterMap;
    }

    public void setiKeyIFilterMap(Map<FilterGroup.IKey, FilterGroup.IFilter> iKeyIFilterMap) {
        // The map reference is stored as given, so later changes the caller makes to that map show
        // through this bean.
        this.iKeyIFilterMap = iKeyIFilterMap;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }
}
