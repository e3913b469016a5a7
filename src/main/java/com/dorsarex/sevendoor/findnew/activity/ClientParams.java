package com.dorsarex.sevendoor.findnew.activity;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * Asks for one customer's details by id.
 */
public class ClientParams extends BaseHttpParam {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
