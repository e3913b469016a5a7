package com.dorsarex.sevendoor.findnew.uiutile;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * Adds one object of a type to the favourites (sent as JSON by toString).
 */
public class ShoucangParams extends BaseHttpParam {
    private int object_id;
    private int type;

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
