/*
 * Request parameters describing a share: a numeric id, a type string, an is_map flag and a map_id.
 * All four are write-only, holding 0, null, false and null until set.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * What is being shared.
 */
public class ShareInfo extends BaseHttpParam {
    private int id;
    private String type;
    private boolean is_map;
    private String map_id;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIs_map(boolean is_map) {
        this.is_map = is_map;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }
}
