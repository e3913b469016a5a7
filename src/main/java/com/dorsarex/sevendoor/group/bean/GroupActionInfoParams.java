/*
 * Request parameters naming an activity inside a circle by two int ids, on top of BaseHttpParam.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupActionInfoParams extends BaseHttpParam {

    private int circles_id;
    /**
     * Defaults to 0 when the setter is never called, as circles_id does.
     */
    private int activity_id;

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }
}
