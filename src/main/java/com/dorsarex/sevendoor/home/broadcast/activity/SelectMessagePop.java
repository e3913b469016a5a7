/*
 * Popup window anchored to a view, shown as a drop-down below that view and centred horizontally
 * on it.
 */
package com.dorsarex.sevendoor.home.broadcast.activity;

import android.view.View;

import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;

public class SelectMessagePop extends MyPopupWindow {
    private View locationView;

    public SelectMessagePop(View contentView, View locationView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.locationView = locationView;
    }

    /**
     * The x offset is half the anchor's measured width minus half the popup width. For example,
     * with an anchor of 300 and a popup of 200, the offset is 150 - 100 = 50. The anchor must
     * already be measured.
     */
    public void showAtLocation() {
        showAsDropDown(locationView,
                locationView.getMeasuredWidth() / 2 - getWidth() / 2,
                0);
    }
}
