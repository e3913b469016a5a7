package com.dorsarex.sevendoor.commonality.base;

/**
 * Event: which product list to show.
 */
public class PublishProductentity {
    private String active;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
