package com.dorsarex.sevendoor.wheadline.bean;

import com.dorsarex.sevendoor.LocationBean;

/**
 * Posted by MapActivity when it loses focus: the place found (may be null) and whether the user
 * chose to show it.
 */
public class BusLocation {
    private LocationBean location;
    private boolean check;

    public BusLocation(LocationBean location, boolean check) {
        this.location = location;
        this.check = check;
    }

    public LocationBean getLocation() {
        return location;
    }

    public boolean isCheck() {
        return check;
    }
}
