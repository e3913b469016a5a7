/* Stand-in for the XTabLayout library (com.androidkun.xtablayout.XTabLayout): a row of text tabs in
 * a HorizontalScrollView whose child 0 is the LinearLayout strip holding the tab views. The
 * selected tab is drawn in its own colour with an underline. Tabs are added by hand or taken from
 * a ViewPager's page titles (setupWithViewPager keeps both in step and follows adapter changes);
 * the OnTabSelectedListener hears selections. MODE_FIXED spreads the tabs over the width. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * The tab text colours are fixed here and the AttributeSet is never read; the XTabLayout
     * library takes its selected and normal text colours and its indicator colour from layout
     * attributes.
     */
    private static final int SELECTED_COLOR = 0xff00af36;
    private static final int NORMAL_COLOR = 0xff666666;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private XTabLayout mParent;
        private TextView mView;
        private CharSequence mText;
        private int mPosition = -1;

        public Tab setText(CharSequence text) {
            mText = text;
            if (mView != null) {
                mView.setText(text);
            }
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            if (mParent != null) {
                mParent.selectTab(this, true);
            }
        }
    }

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicator = new Paint();
    private Tab mSelected;
    private int mMode = MODE_FIXED;
    private OnTabSelectedListener mListener;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private ViewPager.OnPageChangeListener mPageListener;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator.setColor(SELECTED_COLOR);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.mParent = this;
        return tab;
    }

    public void addTab(Tab tab) {
        final Tab added = tab;
        added.mParent = this;
        added.mPosition = mTabs.size();
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 16, 32, 16);
        view.setText(added.mText);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                added.select();
            }
        });
        added.mView = view;
        mTabs.add(added);
        mStrip.addView(view, tabParams());
        if (mSelected == null) {
            selectTab(added, true);
        } else {
            paint();
        }
    }

    public void removeAllTabs() {
        for (Tab tab : mTabs) {
            tab.mParent = null;
            tab.mPosition = -1;
        }
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
        invalidate();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return mSelected != null ? mSelected.mPosition : -1;
    }

    public void setTabMode(int mode) {
        mMode = mode;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            mStrip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = viewPager != null ? viewPager.getAdapter() : null;
        if (viewPager == null) {
            return;
        }
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelected) {
                    selectTab(tab, false);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)));
        }
        Tab current = getTabAt(mViewPager.getCurrentItem());
        if (current != null && current != mSelected) {
            selectTab(current, false);
        }
    }

    private void selectTab(Tab tab, boolean movePager) {
        Tab previous = mSelected;
        if (previous == tab) {
            if (mListener != null && tab != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        mSelected = tab;
        paint();
        if (tab != null && tab.mView != null) {
            smoothScrollTo(Math.max(0, tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2), 0);
        }
        if (movePager && mViewPager != null && tab != null && tab.mPosition < mPagerAdapterCount()) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
        if (mListener != null) {
            if (previous != null) {
                mListener.onTabUnselected(previous);
            }
            if (tab != null) {
                mListener.onTabSelected(tab);
            }
        }
    }

    private int mPagerAdapterCount() {
        return mPagerAdapter != null ? mPagerAdapter.getCount() : 0;
    }

    private void paint() {
        for (Tab tab : mTabs) {
            tab.mView.setTextColor(tab == mSelected ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    private LinearLayout.LayoutParams tabParams() {
        return mMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected != null && mSelected.mView != null) {
            View v = mSelected.mView;
            // The underline is a fixed 6 px bar that jumps to the newly selected tab; the
            // library's indicator slides along as the pager scrolls and takes its height from an
            // attribute.
            canvas.drawRect(v.getLeft(), getHeight() - 6, v.getRight(), getHeight(), mIndicator);
        }
    }
}
