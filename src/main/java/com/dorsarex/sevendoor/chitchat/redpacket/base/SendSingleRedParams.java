/*
 * Extends BaseHttpParam with four String fields for a single-recipient packet: category, amount,
 * message and mobile. All four start as null.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class SendSingleRedParams extends BaseHttpParam {
    private String category;
    /**
     * The amount is kept as text, so any parsing or range check must happen outside this holder.
     */
    private String  bonus_money ;
    private String  leave_msg;
    /**
     * Stored exactly as given, with no format check on the number.
     */
    private String  relator_mobile;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBonus_money() {
        return bonus_money;
    }

    public void setBonus_money(String bonus_money) {
        this.bonus_money = bonus_money;
    }

    public String getLeave_msg() {
        return leave_msg;
    }

    public void setLeave_msg(String leave_msg) {
        this.leave_msg = leave_msg;
    }

    public String getRelator_mobile() {
        return relator_mobile;
    }

    public void setRelator_mobile(String relator_mobile) {
        this.relator_mobile = relator_mobile;
    }
}
