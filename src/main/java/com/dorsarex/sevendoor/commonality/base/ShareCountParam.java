/*
 * Request parameters for a house share count: a type string and the house_id, also a string.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Share count of a house.
 */
public class ShareCountParam extends BaseHttpParam {
    private String type;
    private String house_id;

    public void setType(String type) {
        this.type = type;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }
}
