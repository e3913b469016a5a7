/*
 * A RecyclerView that passes scroll-state changes and, on every scroll, a current item position to
 * an optional OnCurrentShowItem callback. The position reported is the last visible one when
 * isLastItem holds, and the first visible one otherwise. isLastItem, and onScrolled when a
 * callback is set, require a LinearLayoutManager and an adapter, since both are cast or read
 * without checks.
 */
package com.dorsarex.sevendoor.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class LocationRecyclerView extends RecyclerView {

    public LocationRecyclerView(Context context) {
        super(context);
    }

    public LocationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (onCurrentShowItem != null) {
            onCurrentShowItem.onScrollStateChanged(state);
        }

    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (onCurrentShowItem != null) {
            LinearLayoutManager layoutManager= (LinearLayoutManager) getLayoutManager();
            if(isLastItem()){
                onCurrentShowItem.currentPosition(layoutManager.findLastVisibleItemPosition());
            }else {
                onCurrentShowItem.currentPosition(layoutManager.findFirstVisibleItemPosition());
            }

        }

    }

    public boolean isLastItem(){
        LinearLayoutManager layoutManager=(LinearLayoutManager) getLayoutManager();
        if(layoutManager.findLastVisibleItemPosition()==getAdapter().getItemCount()-1){
            // The child index is the adapter position minus the first visible position, as
            // children are laid out in order from the first visible item.
            View view = getChildAt(layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition());
            if(view != null){
                int height = view.getMeasuredHeight();
                int bottom = view.getBottom();
                // bottom is measured from this RecyclerView's top. For a 300 px tall item whose
                // bottom sits at 250, 250 > 200, so the item counts as shown.
                if(bottom > height * 2 /3){
                    return true;
                }
            }
        }
        return false;
    }

    private OnCurrentShowItem onCurrentShowItem;
    public void setOnCurrentShowItem(OnCurrentShowItem onCurrentShowItem){
        this.onCurrentShowItem = onCurrentShowItem;
    }

    public interface OnCurrentShowItem{
        void onScrollStateChanged(int state);
        void currentPosition(int position);
    }
}
