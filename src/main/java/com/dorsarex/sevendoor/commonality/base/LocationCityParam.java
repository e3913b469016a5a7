/*
 * Request parameters that add four Strings to BaseHttpParam: area, level, upid and is_new. Each is
 * a bare field with a getter and setter. Values are stored as given, with no check, and read null
 * until set.
 */
package com.dorsarex.sevendoor.commonality.base;

public class LocationCityParam extends BaseHttpParam {
    private String area;

    private String level;

    private String upid;

    private String is_new;

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public String getArea() {
        return area;
    }

    public String getLevel() {
        return level;
    }

    public String getUpid() {
        return upid;
    }
}
