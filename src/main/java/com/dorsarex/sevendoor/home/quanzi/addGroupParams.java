/*
 * Carries a circle id and a message text on top of the BaseHttpParam fields, through plain getters
 * and setters.
 */
package com.dorsarex.sevendoor.home.quanzi;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class addGroupParams extends BaseHttpParam{
     private int circle_id;
     private String msg;

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
