package com.dorsarex.sevendoor.commonality.base;

/**
 * A house by id.
 */
public class HouseInfoParam extends BaseHttpParam {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
