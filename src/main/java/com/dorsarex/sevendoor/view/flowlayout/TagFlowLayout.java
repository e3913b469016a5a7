/*
 * Turns an adapter's items into child views. setAdapter registers this layout as the adapter's
 * change listener and rebuilds, and each later notifyDataChanged rebuilds again: all children are
 * removed and the adapter supplies a fresh view per item. Taps on tags that have no click handler
 * of their own report the tag, its position and this layout to the tag-click listener.
 */
package com.dorsarex.sevendoor.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose tags come from a TagAdapter; a tapped tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating so the result rounds; for example, 10dp at density 1.75 is
        // 17.5, which gives 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter keeps one listener, so any layout registered on it earlier is replaced.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Runs only after setAdapter, so mTagAdapter is set here.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tag);
            // A tag whose view already handles clicks keeps that handler and never reaches the
            // tag-click listener.
            if (!tag.hasOnClickListeners()) {
                tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTagClickListener != null) {
                            // The listener is read at tap time, so it may be set after the
                            // adapter; its boolean result is not used.
                            mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                        }
                    }
                });
            }
        }
    }
}
