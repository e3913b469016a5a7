/*
 * Carries the ids sent with circle event requests. Each request fills the id fields its endpoint
 * reads; any id left unset stays 0, the Java default for int.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * Sign up for / close / read a circle event; the detail sends circles_id, the sign-up circle_id.
 */
public class GroupActSignParams extends BaseHttpParam {
    private int activity_id;
    /**
     * circle_id and circles_id are separate fields that differ only by one letter. Set the one the
     * target request reads, because the other keeps its own value and does not mirror it.
     */
    private int circle_id;
    private int circles_id;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }
}
