/*
 * Holds one parsed project-list response: one page of houses plus a show_red flag. The houses list
 * stays null when it is never set.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.util.List;

public class ProjectListBean {

    private boolean show_red;
    private List<HouseBean> houses_list;

    public boolean isShow_red() {
        return show_red;
    }

    public void setShow_red(boolean show_red) {
        this.show_red = show_red;
    }

    public List<HouseBean> getHouses_list() {
        return houses_list;
    }

    public void setHouses_list(List<HouseBean> houses_list) {
        this.houses_list = houses_list;
    }


}
