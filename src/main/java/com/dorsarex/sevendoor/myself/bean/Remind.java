/*
 * Extends BaseHttpParam with one int broker_id, set and read through a plain setter and getter.
 */
package com.dorsarex.sevendoor.myself.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class Remind extends BaseHttpParam {

    private int broker_id;

    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }
}
