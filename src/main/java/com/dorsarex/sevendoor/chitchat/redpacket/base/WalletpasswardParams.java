/*
 * Adds bonus_order_id and pay_passwd, both Strings, to the BaseHttpParam fields. They are kept as
 * set, with no checks or transformation.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class WalletpasswardParams  extends BaseHttpParam {
    private String bonus_order_id;
    private String pay_passwd;

    public String getBonus_order_id() {
        return bonus_order_id;
    }

    public void setBonus_order_id(String bonus_order_id) {
        this.bonus_order_id = bonus_order_id;
    }

    public String getPay_passwd() {
        return pay_passwd;
    }

    public void setPay_passwd(String pay_passwd) {
        this.pay_passwd = pay_passwd;
    }
}
