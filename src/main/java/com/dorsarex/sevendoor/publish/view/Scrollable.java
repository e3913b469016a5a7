package com.dorsarex.sevendoor.publish.view;

import android.view.ViewGroup;

/**
 * Interface to set up touch interception
 * on your view which you can implement by yourself.
 */
public interface Scrollable {

    /**
     * Vertical scroll offset, paired with scrollVerticallyTo.
     */
    int getCurrentScrollY();
    void scrollVerticallyTo(int y);

    /**
     * Several listeners can be registered and removed one by one; clearScrollViewCallbacks drops
     * them all.
     */
    void addScrollViewCallbacks(ObservableScrollViewCallbacks listener);
    void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener);
    void clearScrollViewCallbacks();

    /**
     * @deprecated Use {@link #addScrollViewCallbacks} or {@link #removeScrollViewCallbacks}.
     */
    @Deprecated
    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * ViewGroup used for the touch interception described above.
     */
    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

}
