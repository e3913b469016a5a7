/*
 * Request parameters for a circle lookup, adding only a circle id to the shared base parameters.
 */
package com.dorsarex.sevendoor.home.quanzi;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class QuanziInFoNoParams extends BaseHttpParam {
    private int circles_id;

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }
}
