/*
 * Filter entry handed to FilterGroup as an IFilter: getFilterName returns filterName and
 * getParamName returns pamrasName. It also carries filterKey, argsName and two flags, checked and
 * canClick, both false until set. Unlike the parameter classes it does not extend BaseHttpParam,
 * so its toString is Object's.
 */
package com.dorsarex.sevendoor.commonality.base;

import com.dorsarex.sevendoor.view.FilterGroup;

/**
 * 筛选的条件
 */

public class FilterBean implements FilterGroup.IFilter {

    private String filterKey;
    private String filterName;
    private String pamrasName;
    private String argsName;

    public String getPamrasName() {
        return pamrasName;
    }

    public void setPamrasName(String pamrasName) {
        this.pamrasName = pamrasName;
    }

    public String getArgsName() {
        return argsName;
    }

    public void setArgsName(String argsName) {
        this.argsName = argsName;
    }





    /**
     * Reads the flag set by canClick(boolean); it starts false.
     */
    public boolean isCanClick() {
        return canClick;
    }

    private boolean checked;
    private boolean canClick;

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public String getParamName() {
        // Goes through getPamrasName, so a subclass overriding that getter also changes what
        // IFilter callers receive.
        return getPamrasName();
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The setter for canClick; no setCanClick exists, so callers must use this name.
     */
    public void canClick(boolean canclick) {
        this.canClick = canclick;
    }
}
