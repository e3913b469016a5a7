/*
 * Holds bonus_id and pay_type as Strings on top of the inherited BaseHttpParam fields. Both start
 * as null and are never checked or converted here.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GroupRedOrderParams  extends BaseHttpParam{
    private String bonus_id;
    private String pay_type;

    public String getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
