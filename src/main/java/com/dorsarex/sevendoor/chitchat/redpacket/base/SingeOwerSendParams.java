package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;
import java.io.Serializable;

/**
 * Request for one red packet's details or for grabbing it: the packet id, and "nearby" as category for a nearby packet.
 */
public class SingeOwerSendParams extends BaseHttpParam {
    private String bonus_id;
    private String category;

    public String getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
