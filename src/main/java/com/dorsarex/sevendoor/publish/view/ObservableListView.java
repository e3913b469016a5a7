/*
 * Computes a pixel scroll offset for a list, which by itself only reports its first visible
 * position, by remembering each row's height as the row appears and summing the heights above the
 * first visible row. The scroll listener set in the constructor feeds onScrollChanged(), which
 * passes the offset to every registered callback. onTouchEvent() sets the drag flags that those
 * calls carry and reports touch down and up or cancel. scrollVerticallyTo() works the other way,
 * turning pixels into a row position.
 */
package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView that tells ObservableScrollViewCallbacks how far it is scrolled (in pixels, from
 * the heights of the rows it has shown) and when a drag starts and ends.
 */
public class ObservableListView extends ListView implements Scrollable {
    private final List<ObservableScrollViewCallbacks> mCallbacks = new ArrayList<>();
    /**
     * Heights are keyed by adapter position and stay after rows scroll away, so later offsets use
     * the measured height wherever one is known.
     */
    private final SparseIntArray mChildHeights = new SparseIntArray();
    private ViewGroup mTouchInterceptionViewGroup;
    /**
     * Holds the last computed offset; mPrevScrollY holds the one before it, for spotting a change
     * and its direction.
     */
    private int mScrollY;
    private int mPrevScrollY;
    /**
     * True from touch down until the first reported change of that drag, then false.
     */
    private boolean mFirstScroll;
    private boolean mDragging;
    private ScrollState mScrollState;

    public ObservableListView(Context context) {
        this(context, null);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every onScroll call, including those not caused by a touch, recomputes the offset.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onScrollChanged();
            }
        });
    }

    private void onScrollChanged() {
        // Does nothing when no one listens or there are no rows, since getChildAt(0) below needs
        // at least one child.
        if (mCallbacks.isEmpty() || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            mChildHeights.put(first + i, getChildAt(i).getHeight());
        }
        int above = 0;
        // A row above the first visible one that was never measured counts as the height of the
        // current first row. For example, first visible position 3, positions 0 and 1 measured at
        // 100 and 120, position 2 unknown, and a first row 80 tall with top -30: above is
        // 100+120+80 = 300, and scrollY is 300-(-30) = 330.
        for (int p = 0; p < first; p++) {
            above += mChildHeights.get(p, getChildAt(0).getHeight());
        }
        mScrollY = above - getChildAt(0).getTop();
        // Callbacks fire only when the offset changes. A larger offset is recorded as UP, and that
        // direction is kept for the next up or cancel report.
        if (mScrollY != mPrevScrollY) {
            mScrollState = mScrollY > mPrevScrollY ? ScrollState.UP : ScrollState.DOWN;
            mPrevScrollY = mScrollY;
            for (ObservableScrollViewCallbacks c : mCallbacks) {
                c.onScrollChanged(mScrollY, mFirstScroll, mDragging);
            }
            mFirstScroll = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both flags are set on touch down, so the first change after it is reported as a
                // first scroll made while dragging.
                mFirstScroll = mDragging = true;
                for (ObservableScrollViewCallbacks c : mCallbacks) {
                    c.onDownMotionEvent();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mFirstScroll = mDragging = false;
                for (ObservableScrollViewCallbacks c : mCallbacks) {
                    // Reports STOP only if no offset change has happened since creation; otherwise
                    // it reports the direction of the last change, which may come from an earlier
                    // drag.
                    c.onUpOrCancelMotionEvent(mScrollState == null ? ScrollState.STOP : mScrollState);
                }
                break;
            default:
                break;
        }
        // The event still goes to the ListView, so the list scrolls as usual.
        return super.onTouchEvent(ev);
    }

    @Override
    public int getCurrentScrollY() {
        return mScrollY;
    }

    @Override
    public void scrollVerticallyTo(int y) {
        View first = getChildAt(0);
        // Turns pixels into a row by dividing by the first visible row's height, treating every
        // row as that tall. For example, y 250 with rows 100 tall places row 2 with 50 px above
        // the top. Nothing happens when there are no rows or the first row has zero height.
        int rowHeight = first == null ? 0 : first.getHeight();
        if (rowHeight > 0) {
            setSelectionFromTop(y / rowHeight, -(y % rowHeight));
        }
    }

    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        mCallbacks.add(listener);
    }

    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        mCallbacks.remove(listener);
    }

    @Override
    public void clearScrollViewCallbacks() {
        mCallbacks.clear();
    }

    @Override
    @Deprecated
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        // Leaves exactly this one callback registered.
        mCallbacks.clear();
        mCallbacks.add(listener);
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        mTouchInterceptionViewGroup = viewGroup;
    }
}
