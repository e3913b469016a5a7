/*
 * Implements OnItemOpenDrawListener with both callbacks empty, so subclasses can override just
 * one.
 */
package com.dorsarex.sevendoor.home.tuijian.adapter;

public class OnItemClickListenerAdapter implements FilterTextAdapter.OnItemOpenDrawListener {

    @Override
    public void deleteItem(int position) {

    }

    @Override
    public void openDraw() {

    }
}
