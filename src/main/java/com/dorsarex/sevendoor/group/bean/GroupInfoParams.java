/*
 * Request parameters naming a group by circles_id and easemob_groupid, both held as Strings.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupInfoParams extends BaseHttpParam{
    /**
     * A String here, while most sibling params hold circles_id as an int, so an int id must be
     * converted first, e.g. 12 to "12".
     */
    private String circles_id;
    private String easemob_groupid;

    public String getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(String circles_id) {
        this.circles_id = circles_id;
    }

    public String getEasemob_groupid() {
        return easemob_groupid;
    }

    public void setEasemob_groupid(String easemob_groupid) {
        this.easemob_groupid = easemob_groupid;
    }
}
