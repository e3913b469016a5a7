package com.dorsarex.sevendoor.commonality.loction;

/**
 * Wheel clicked listener interface.
 * <p>
 * The callback is used to notify the wheel about item clicking.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
