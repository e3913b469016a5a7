package com.dorsarex.sevendoor.commonality.base;

/**
 * Asks whether the user is a broker of a building.
 */
public class IsBrokerParams extends BaseHttpParam {
    private String uid;
    private String houses_id;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }
}
