/*
 * Carries one request value, an easemob group id string, on top of the fields of BaseHttpParam.
 */
package com.dorsarex.sevendoor.home.quanzi;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupdeailParams extends BaseHttpParam {
    private String easemob_groupid;
    public void setEasemob_groupid(String easemob_groupid){
        this.easemob_groupid = easemob_groupid;
    }
    public String getEasemob_groupid(){
        return this.easemob_groupid;
    }
}
