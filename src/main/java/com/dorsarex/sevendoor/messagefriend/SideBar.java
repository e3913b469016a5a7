package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A-Z index bar beside the friend list; it is the shared index bar of the friend screens.
 */
public class SideBar extends com.dorsarex.sevendoor.home.message.friend.SideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
