/*
 * Groups one flag and two int positions that are set together at construction; each can later be
 * replaced through its own setter.
 */
package com.dorsarex.sevendoor.wheadline.bean;

public class IvClickBean {
    private boolean isBig;
    private int position;
    private int itemPosition;

    /**
     * Takes position and itemPosition as separate values and stores them without checking their
     * range or how they relate.
     */
    public IvClickBean(boolean isBig, int position, int itemPosition) {
        this.isBig = isBig;
        this.position = position;
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
