/*
 * Puts a pull-to-refresh header and a load-more footer, both built in code, around an ordinary
 * ListView. Moving the finger grows the header's layout height, and letting go either starts a
 * refresh or collapses the header. The list's own scroll callbacks, which this class takes for
 * itself, decide on load-more and preload before they are passed on. mRefreshing, mLoading and
 * mPreLoading block repeat requests until stopRefresh or stopLoadMore clears them.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh and a load-more footer. Pulling the top down past the header
 * height and letting go calls IXListViewListener.onRefresh; reaching the end (or clicking the
 * footer) calls onLoadMore, or the OnFooterClickListener when one is set. The caller ends each
 * with stopRefresh / stopLoadMore. An OnPreLoadListener hears when the list nears its end.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnFooterClickListener {
        void onFooterTextClick();
    }

    public interface OnPreLoadListener {
        void onPreLoad();
    }

    /** A scroll listener that also hears while the header is being pulled. */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    /**
     * Damping for the pull: the header grows by the finger's movement divided by 1.8, so 90 px of
     * pull adds 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * How many items short of the very end the last visible item may be when preload fires.
     */
    private static final int PRELOAD_DISTANCE = 2;

    /** True once the footer is in the list (or when the caller wants none): setAdapter adds it only while false. */
    public boolean mIsFooterReady;

    private IXListViewListener mListener;
    private OnFooterClickListener mFooterClickListener;
    private OnPreLoadListener mPreLoadListener;
    private OnScrollListener mScrollListener;

    private LinearLayout mHeaderView;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private TextView mFooterView;
    /**
     * The height in pixels a pull must pass to refresh, which is also the height kept while
     * refreshing; set to 60 dp.
     */
    private int mHeaderHeight;

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * Set when onPreLoad fires and cleared only by stopRefresh or stopLoadMore, so each page
     * preloads once.
     */
    private boolean mPreLoading;
    /**
     * A value of -1 means no gesture is being followed; the next event then seeds it.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Registers this class through super, because the override below only stores the outer
        // listener.
        super.setOnScrollListener(this);
        mHeaderHeight = dp(60);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setText("下拉刷新");
        mHeaderHint.setTextColor(Color.GRAY);
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextColor(Color.GRAY);
        mHeaderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHeaderView.addView(mHeaderHint);
        mHeaderView.addView(mHeaderTime);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The header starts at height 0 and is added as not selectable, so it stays hidden and is
        // never clicked as a row.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.GRAY);
        mFooterView.setPadding(0, dp(12), 0, dp(12));
        mFooterView.setText("点击加载更多");
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFooterClickListener != null) {
                    mFooterClickListener.onFooterTextClick();
                } else {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the adapter, so it wraps every adapter given later.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
            mFooterView.setVisibility(mEnablePullLoad ? VISIBLE : GONE);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        setPullLoadEnable(enable, false);
    }

    /** With load-more off, showFooter keeps the footer up, saying there is no more. */
    public void setPullLoadEnable(boolean enable, boolean showFooter) {
        mEnablePullLoad = enable;
        // The footer is hidden only when both flags are false; disabling it also stops footer
        // clicks from starting a load.
        mFooterView.setVisibility(enable || showFooter ? VISIBLE : GONE);
        mFooterView.setText(enable ? "点击加载更多" : "没有更多了");
        mFooterView.setEnabled(enable);
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        mFooterClickListener = listener;
    }

    public void setOnPreLoadListener(OnPreLoadListener listener) {
        mPreLoadListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The listener is stored, not registered: the base list keeps this class as its listener,
        // and each callback is forwarded to the stored one.
        mScrollListener = listener;
    }

    public void stopRefresh() {
        mRefreshing = false;
        // Clearing mPreLoading lets the end of the next page fire onPreLoad again.
        mPreLoading = false;
        mHeaderHint.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        mPreLoading = false;
        mFooterView.setText("点击加载更多");
    }

    /** Shows the footer as loading and asks the listener for the next page. */
    public void startLoadMore() {
        // While a load is running, further scroll or click triggers are ignored until
        // stopLoadMore.
        if (mLoading) {
            return;
        }
        mLoading = true;
        mFooterView.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no down event was seen, this event seeds the position so the first delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Pulling acts only when the first item is at the top. Once the header has some
                // height it also follows upward moves, so the user can push it closed again.
                if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderView.getHeight() > 0 || deltaY > 0)) {
                    // Example: with the header at 40 px, a finger moving down 36 px gives 40 + 20
                    // = 60.
                    setHeaderHeight((int) (mHeaderView.getHeight() + deltaY / OFFSET_RADIO));
                    mHeaderHint.setText(mHeaderView.getHeight() > mHeaderHeight ? "松开刷新" : "下拉刷新");
                    if (mScrollListener instanceof OnXScrollListener) {
                        ((OnXScrollListener) mScrollListener).onXScrolling(this);
                    }
                }
                break;
            default:
                mLastY = -1;
                // Letting go past the header height starts one refresh and snaps the header to
                // exactly that height; otherwise the header collapses unless a refresh is already
                // running.
                if (mEnablePullRefresh && !mRefreshing && mHeaderView.getHeight() > mHeaderHeight) {
                    mRefreshing = true;
                    mHeaderHint.setText("正在刷新...");
                    setHeaderHeight(mHeaderHeight);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else if (!mRefreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        // The base list still gets every event, so normal scrolling and row clicks go on alongside
        // the pull.
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        android.view.ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Auto load-more fires when scrolling stops with the last adapter item, the footer,
        // visible. When a footer listener is set, only a click can trigger it.
        if (scrollState == SCROLL_STATE_IDLE && mEnablePullLoad && mFooterClickListener == null
                && getAdapter() != null && getLastVisiblePosition() == getAdapter().getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Counts rows without the header and footer, so an empty list never preloads.
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (mPreLoadListener != null && !mPreLoading && rows > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount - PRELOAD_DISTANCE) {
            mPreLoading = true;
            mPreLoadListener.onPreLoad();
        }
    }

    private int dp(int dp) {
        // Converts dp to pixels, rounded to the nearest whole pixel: 60 dp at density 2.75 gives
        // 165.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
