/*
 * Declares two callbacks, each taking an int index and returning a View.
 */
package com.dorsarex.sevendoor.group.view;

import android.view.View;

/**
 * viewpager 长按和点击
 */
public interface ViewPagerCallback {

    View OnLongClickListener(int i);
    View OnClickListener(int i);
}
