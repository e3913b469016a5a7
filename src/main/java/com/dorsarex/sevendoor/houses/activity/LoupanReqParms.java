/*
 * Request parameters carrying a property id plus the mobile number of the interested person.
 */
package com.dorsarex.sevendoor.houses.activity;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class LoupanReqParms extends BaseHttpParam {
    public String id;
    private String obj_type;
    private String sys_id;
    private String intentional_mobile;

    public LoupanReqParms(String id, String obj_type, String sys_id, String intentional_mobile) {
        this.id = id;
        this.obj_type = obj_type;
        this.sys_id = sys_id;
        this.intentional_mobile = intentional_mobile;
    }



    /**
     * Shorter form that leaves obj_type and sys_id null.
     */
    public LoupanReqParms(String id, String intentional_mobile) {
        this.id = id;
        this.intentional_mobile = intentional_mobile;
    }
}
