/*
 * Share parameters for a building: house_id, share_location, type and map_id, all strings.
 * share_location is an int in Share_fitParams, so the two classes cannot be filled the same way.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Share of a building.
 */
public class Share_floorParams extends BaseHttpParam {
    private String house_id;
    private String share_location;
    private String type;
    private String map_id;

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setShare_location(String share_location) {
        this.share_location = share_location;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }
}
