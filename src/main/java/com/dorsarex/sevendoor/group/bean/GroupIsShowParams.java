/*
 * Request parameters pairing an int circles_id with an int is_show value.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupIsShowParams extends BaseHttpParam{
    private int circles_id;
    /**
     * An int like GroupInfoEntity.DataBean.is_show, not a boolean; 0 when unset.
     */
    private int is_show;

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
