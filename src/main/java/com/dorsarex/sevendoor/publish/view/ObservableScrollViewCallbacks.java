package com.dorsarex.sevendoor.publish.view;

/**
 * Hears the scrolling of a Scrollable view.
 */
public interface ObservableScrollViewCallbacks {
    /** scrollY is the scroll offset; firstScroll is true for the first move of a drag. */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
