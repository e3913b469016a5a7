/*
 * Holds a total count and a list of BuyerBean label/value pairs; total is set on its own and is
 * not computed from the list, so the two can differ.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.io.Serializable;
import java.util.List;

public class CouselorCustomBean implements Serializable {

    private int total;
    private List<BuyerBean> buyers;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BuyerBean> getBuyers() {
        return buyers;
    }

    public void setBuyers(List<BuyerBean> buyers) {
        this.buyers = buyers;
    }

}
