/*
 * Request parameters naming a group by easemob_groupid and an int circles_id, with a search string
 * alongside.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupMemberParams extends BaseHttpParam{
    private String easemob_groupid;
    /**
     * Null unless set, and kept exactly as given: this class does not trim or check it, so an
     * empty string stays empty.
     */
    private String search;
    private int circles_id;

    public String getEasemob_groupid() {
        return easemob_groupid;
    }

    public void setEasemob_groupid(String easemob_groupid) {
        this.easemob_groupid = easemob_groupid;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }
}
