package com.dorsarex.sevendoor.onedoor.entity;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * id is the area whose business circles are asked for.
 */
public class AddBusCircleParams extends BaseHttpParam {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
