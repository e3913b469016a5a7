/*
 * Extends BaseHttpParam with one String city_id, exposed through a plain getter and setter.
 */
package com.dorsarex.sevendoor.myself.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class TotalMoneyParam extends BaseHttpParam {

    private String city_id;//城市id

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
