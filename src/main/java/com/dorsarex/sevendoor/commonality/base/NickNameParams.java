/*
 * Parameter holder carrying a single stage_name string on top of BaseHttpParam.
 */
package com.dorsarex.sevendoor.commonality.base;

public class NickNameParams  extends BaseHttpParam{
    //修改昵称
    private String stage_name;

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }
}
