/*
 * Holds the item list and a single change listener, while a subclass builds each tag view.
 * notifyDataChanged calls that listener; a TagFlowLayout registers itself there to rebuild all its
 * tags.
 */
package com.dorsarex.sevendoor.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Makes one tag view per item for a TagFlowLayout; notifyDataChanged rebuilds the tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    /**
     * Package-private, so only classes in this package can register.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // Arrays.asList gives a fixed-size list backed by the array, so values set in the array
        // show up on the next rebuild.
        mTagDatas = Arrays.asList(datas);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Does nothing until a layout has registered through setAdapter.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
