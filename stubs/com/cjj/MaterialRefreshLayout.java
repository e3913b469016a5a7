/* Stand-in for the MaterialRefreshLayout library (com.cjj.MaterialRefreshLayout): a FrameLayout
 * around one content view. Pulling the content down while it is at its top (or up while it is at
 * its bottom) past a threshold shows a spinner and calls the listener's onRefresh (or
 * onRefreshLoadMore); the finish* calls hide the spinner again. */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Touches reach onInterceptTouchEvent first, which records the down point and takes over the
 * gesture only once startDragIfPulled sees a pull past the touch slop in a direction the content
 * cannot scroll. onTouchEvent then moves the content by half the finger's travel, capped at
 * MAX_PULL. On release at least MAX_PULL / 2 away (120 px), it sets mRefreshing or mLoadingMore,
 * shows that spinner through settle and calls the listener; both flags block new drags until a
 * finish call clears them.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private static final float MAX_PULL = 240f;

    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private MaterialRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private float mDownY;
    private float mPull;
    private boolean mDragging;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void finishRefresh() {
        mRefreshing = false;
        settle();
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
        settle();
    }

    /** Ends whichever of refresh and load-more is running. */
    public void finishRefreshing() {
        mRefreshing = false;
        mLoadingMore = false;
        settle();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private void ensureSpinners() {
        if (mHeader != null) {
            return;
        }
        mHeader = new ProgressBar(getContext());
        mFooter = new ProgressBar(getContext());
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(mFooter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private void settle() {
        ensureSpinners();
        mHeader.setVisibility(mRefreshing ? VISIBLE : GONE);
        mFooter.setVisibility(mLoadingMore ? VISIBLE : GONE);
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mRefreshing || mLoadingMore) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(content, ev.getY() - mDownY);
        }
        return mDragging;
    }

    private void startDragIfPulled(View content, float dy) {
        // Pulling up to load more is always possible in this stub, unlike the library, which
        // offers load-more only once it is switched on for the layout.
        if ((dy > mTouchSlop && !content.canScrollVertically(-1))
                || (dy < -mTouchSlop && !content.canScrollVertically(1))) {
            mDragging = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mRefreshing || mLoadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The content did not take the touch: follow the gesture here.
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(content, ev.getY() - mDownY);
                    if (!mDragging) {
                        return true;
                    }
                }
                mPull = Math.max(-MAX_PULL, Math.min(MAX_PULL, (ev.getY() - mDownY) / 2));
                content.setTranslationY(mPull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return true;
                }
                mDragging = false;
                float pull = mPull;
                mPull = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(pull) >= MAX_PULL / 2) {
                    if (pull > 0) {
                        mRefreshing = true;
                        settle();
                        if (mListener != null) {
                            mListener.onRefresh(this);
                        }
                    } else {
                        mLoadingMore = true;
                        settle();
                        if (mListener != null) {
                            mListener.onRefreshLoadMore(this);
                        }
                    }
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }
}
