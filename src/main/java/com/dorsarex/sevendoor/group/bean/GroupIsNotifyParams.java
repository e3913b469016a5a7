/*
 * Request parameters pairing an int circles_id with the boolean is_remind flag, on top of
 * BaseHttpParam.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupIsNotifyParams extends BaseHttpParam{
    private int circles_id;
    /**
     * Boolean, matching GroupInfoEntity.DataBean.is_remind; false unless set.
     */
    private boolean is_remind;

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }
}
