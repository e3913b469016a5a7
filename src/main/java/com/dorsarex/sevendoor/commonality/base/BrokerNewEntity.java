package com.dorsarex.sevendoor.commonality.base;

/**
 * A team member's profile (the data of the answer).
 */
public class BrokerNewEntity {
    private String favicon;
    private String broker_name;

    public String getFavicon() {
        return favicon;
    }

    public String getBroker_name() {
        return broker_name;
    }
}
