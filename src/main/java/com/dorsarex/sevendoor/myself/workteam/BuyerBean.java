/*
 * Pairs a String label with an int value; value reads as 0 until set, which looks the same as a
 * real zero.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.io.Serializable;

public class BuyerBean implements Serializable {

    private String label;
    private int value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
