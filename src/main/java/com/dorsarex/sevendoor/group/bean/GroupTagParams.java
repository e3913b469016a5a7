/*
 * Request parameters tying a list of Integer group_tag values to one circle, whose circles_id is a
 * String here.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

import java.util.List;

public class GroupTagParams extends BaseHttpParam {
    private String circles_id;
    /**
     * The elements are boxed Integers, so the list may hold null entries, and it is stored by
     * reference.
     */
    private List<Integer> group_tag;

    public String getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(String circles_id) {
        this.circles_id = circles_id;
    }

    public List<Integer> getGroup_tag() {
        return group_tag;
    }

    public void setGroup_tag(List<Integer> group_tag) {
        this.group_tag = group_tag;
    }
}
