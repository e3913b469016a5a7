/*
 * Share parameters for a decoration company: int decoration_id and share_location, plus string
 * type and map_id. In Share_floorParams share_location is a string, so here callers must pass a
 * number.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Share of a decoration company.
 */
public class Share_fitParams extends BaseHttpParam {
    private int decoration_id;
    private int share_location;
    private String type;
    private String map_id;

    public void setDecoration_id(int decoration_id) {
        this.decoration_id = decoration_id;
    }

    public void setShare_location(int share_location) {
        this.share_location = share_location;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }
}
