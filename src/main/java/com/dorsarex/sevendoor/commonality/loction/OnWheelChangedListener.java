package com.dorsarex.sevendoor.commonality.loction;

/**
 * Wheel changed listener interface. <p> The callback is used to notify the
 * wheel about changes in selected items.
 */
public interface OnWheelChangedListener {

    /**
     * Callback method to be invoked when current item changed
     * 
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
