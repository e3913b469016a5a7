package com.dorsarex.sevendoor.commonality.base;

/**
 * Hot searches of a kind in a city.
 */
public class HotSearchParams extends BaseHttpParam {
    private int type;
    private String location;

    public void setType(int type) {
        this.type = type;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
