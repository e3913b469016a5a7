package com.dorsarex.sevendoor.findnew.activity;

/**
 * Asks for one customer's details by id.
 */
public class ClientParams {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
