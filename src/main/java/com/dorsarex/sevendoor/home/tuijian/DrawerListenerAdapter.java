/*
 * Any callback a subclass leaves alone is ignored, so a subclass that overrides only
 * onDrawerClosed gets no reaction to slides, opens or state changes.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * DrawerLayout.DrawerListener with empty methods: override only the ones needed.
 */
public class DrawerListenerAdapter implements DrawerLayout.DrawerListener {
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
