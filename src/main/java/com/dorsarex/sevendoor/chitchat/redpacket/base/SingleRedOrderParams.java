/*
 * Holds category, bonus_id and pay_type as Strings on top of BaseHttpParam. This is the field set
 * of GroupRedOrderParams plus category.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class SingleRedOrderParams extends BaseHttpParam{
      private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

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

    /**
     * These fields are declared below the methods that use them. Java allows this, and the order
     * has no effect on behavior.
     */
    private String bonus_id;
    private String pay_type;
}
