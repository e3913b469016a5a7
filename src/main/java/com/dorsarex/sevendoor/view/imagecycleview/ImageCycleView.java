/*
 * Stacks a pager that fills the view with a row of dots at the bottom centre, and turns pages on
 * the main thread every three seconds while there are at least two items. setImageResources stores
 * the items, builds one dot each and installs a fresh adapter whose pages ask the listener to load
 * their picture, then restarts the timer. Page changes redraw the dots and pass on to an optional
 * outer listener. A touch or leaving the window stops the timer, and lifting the finger starts it
 * again.
 */
package com.dorsarex.sevendoor.view.imagecycleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.home.HomeImageResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pictures that turn every few seconds, with dots showing which one is on. The
 * listener loads each picture and hears taps.
 */
public class ImageCycleView extends FrameLayout {
    /**
     * Delay before each automatic turn.
     */
    private static final long CYCLE_MILLIS = 3000;

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, BitmapImageView imageView);

        void onImageClick(HomeImageResponse.DataBean data, int position, View imageView);
    }

    private final CycleViewPager mPager;
    private final LinearLayout mDots;
    /**
     * Bound to the main looper, so the cycle runs on the UI thread whichever thread starts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Empty until setImageResources, so a cycle run before that stops at once.
     */
    private List<HomeImageResponse.DataBean> mAds = new ArrayList<>();
    private ViewPager.OnPageChangeListener mOuterListener;

    /**
     * Reposts itself only while there are more than one item, so with zero or one it stops. The
     * modulo wraps around: with 3 items, page 2 goes to 0.
     */
    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mAds.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mAds.size());
                mHandler.postDelayed(this, CYCLE_MILLIS);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new CycleViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit 8dp above the bottom edge.
        lp.bottomMargin = dp(8);
        addView(mDots, lp);
        // Automatic turns also fire this listener, so the dots follow the timer as well as swipes.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
                // The outer listener is read at each event, so it can be set before or after the
                // images.
                if (mOuterListener != null) {
                    mOuterListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (mOuterListener != null) {
                    mOuterListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOuterListener != null) {
                    mOuterListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setImageResources(ArrayList<?> ads, final ImageCycleViewListener listener) {
        // Unchecked cast: each element is treated as a HomeImageResponse.DataBean when read.
        mAds = (List<HomeImageResponse.DataBean>) ads;
        mDots.removeAllViews();
        for (int i = 0; i < mAds.size(); i++) {
            View dot = new View(getContext());
            // One dot per item, each 6dp square with 3dp on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mDots.addView(dot, lp);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAds.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the view itself, since instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                BitmapImageView image = new BitmapImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads mAds at tap time, using the captured position.
                        listener.onImageClick(mAds.get(position), position, v);
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // The listener does the loading; the page is already in the container by then.
                listener.displayImage(mAds.get(position).getImage(), image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Once removed, the BitmapImageView drops its drawable as it is detached.
                container.removeView((View) object);
            }
        });
        // Highlights the first dot.
        showDot(0);
        startImageCycle();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOuterListener = listener;
    }

    public void startImageCycle() {
        // Removing first keeps at most one pending turn, so repeated calls only push the next turn
        // three seconds out.
        mHandler.removeCallbacks(mCycle);
        mHandler.postDelayed(mCycle, CYCLE_MILLIS);
    }

    public void pushImageCycle() {
        mHandler.removeCallbacks(mCycle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The banner holds still under the finger and turns on again after it lets go.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pushImageCycle();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startImageCycle();
        }
        // The touch is still passed on, so the pager can be swiped and pages tapped.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so no turns are posted while the banner is off the window.
        pushImageCycle();
    }

    private void showDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // Every call builds a new oval for each dot; the selected dot is white.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x80FFFFFF & Color.GRAY);
            mDots.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int dp) {
        // Rounds dp to pixels; for example, 6dp at density 2.75 is 16.5, which gives 17.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
