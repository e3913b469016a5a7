package com.dorsarex.sevendoor.commonality.base;

/**
 * Statistics report: what was tapped (type) and its id.
 */
public class StatisticalParams extends BaseHttpParam {
    private String type;
    private String act_id;

    public void setType(String type) {
        this.type = type;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }
}
