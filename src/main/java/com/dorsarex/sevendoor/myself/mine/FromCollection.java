/*
 * Holds one mutable int, TYPE, defaulting to 0, with getter and setter.
 */
package com.dorsarex.sevendoor.myself.mine;

public class FromCollection {
    private int TYPE;

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }
}
