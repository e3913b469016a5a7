/*
 * Gathers the values for sending a packet to a group, on top of the BaseHttpParam fields, with no
 * validation or derived values.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class SendGroupRedParams extends BaseHttpParam{
       /**
        * The amount is a String, so it keeps whatever text form the caller set, with no rounding
        * or parsing here.
        */
       private  String  bonus_money ;
       private  String  bonus_type;

      private String   bonus_msg;
      /**
       * The count and group id are primitive ints, so an unset value reads 0 rather than null.
       * Nothing here rejects 0 or negative values.
       */
      private int   bonus_count ;
      private   int   group_id;

    public String getBonus_money() {
        return bonus_money;
    }

    public void setBonus_money(String bonus_money) {
        this.bonus_money = bonus_money;
    }

    public String getBonus_type() {
        return bonus_type;
    }

    public void setBonus_type(String bonus_type) {
        this.bonus_type = bonus_type;
    }

    public String getBonus_msg() {
        return bonus_msg;
    }

    public void setBonus_msg(String bonus_msg) {
        this.bonus_msg = bonus_msg;
    }

    public int getBonus_count() {
        return bonus_count;
    }

    public void setBonus_count(int bonus_count) {
        this.bonus_count = bonus_count;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
