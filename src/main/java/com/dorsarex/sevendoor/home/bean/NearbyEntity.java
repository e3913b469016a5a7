/*
 * Pairs a string id with a list of nearby broker entities, and does no processing of its own; both
 * fields start as null.
 */
package com.dorsarex.sevendoor.home.bean;

import com.dorsarex.sevendoor.messagefriend.NearbyBrokerEntity;

import java.util.ArrayList;

public class NearbyEntity {

    private String id;
    private ArrayList<NearbyBrokerEntity> nearby;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it also changes this
     * object.
     */
    public ArrayList<NearbyBrokerEntity> getNearby() {
        return nearby;
    }

    public void setNearby(ArrayList<NearbyBrokerEntity> nearby) {
        this.nearby = nearby;
    }
}
