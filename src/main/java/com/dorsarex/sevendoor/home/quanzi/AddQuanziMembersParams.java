/*
 * Carries two request values on top of BaseHttpParam, an int circle id and a list of broker mobile
 * strings, each with a plain getter and setter that store the value as given.
 */
package com.dorsarex.sevendoor.home.quanzi;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

import java.util.ArrayList;

public class AddQuanziMembersParams extends BaseHttpParam {
    private int circles_id;
    private ArrayList<String> broker_mobile;

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }

    public ArrayList<String> getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(ArrayList<String> broker_mobile) {
        this.broker_mobile = broker_mobile;
    }
}
