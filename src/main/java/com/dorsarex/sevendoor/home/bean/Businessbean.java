/*
 * A Serializable holder for loan form values: amount, toyear, totype and torate as strings, plus
 * torate_lilv as a double.
 */
package com.dorsarex.sevendoor.home.bean;

import java.io.Serializable;

/**
 * 我要贷款界面的model层
 */
public class Businessbean implements Serializable {
    private String amount;
    private String toyear;
    private String totype;
    private String torate;
    /**
     * Kept apart from the string torate. Neither setter updates the other, so a caller that
     * changes one must set both to keep them in step.
     */
    private double torate_lilv;

    public double getTorate_lilv() {
        return torate_lilv;
    }

    public void setTorate_lilv(double torate_lilv) {
        this.torate_lilv = torate_lilv;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getToyear() {
        return toyear;
    }

    public void setToyear(String toyear) {
        this.toyear = toyear;
    }

    public String getTotype() {
        return totype;
    }

    public void setTotype(String totype) {
        this.totype = totype;
    }

    public String getTorate() {
        return torate;
    }

    public void setTorate(String torate) {
        this.torate = torate;
    }

}
