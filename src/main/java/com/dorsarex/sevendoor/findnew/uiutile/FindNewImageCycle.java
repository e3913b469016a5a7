/*
 * A LinearLayout banner that inflates a layout holding a CycleViewPager, a page counter and a
 * video/picture toggle, and fills the pager from a list of HomeImageResponse.DataBean through the
 * inner adapter. When isShowVideo is true, adapter position 0 is a video cover with a play button
 * and every ad page is shifted by one. The adapter, the page listener and the toggle clicks all
 * apply that offset. Page selection runs setView to swap the toggle highlight and counter
 * visibility, and stores the position in mImageIndex for the timer runnable that advances the
 * pager. The flag is read each time the adapter is queried, so set it before setImageResources
 * hands the adapter to the pager.
 */
package com.dorsarex.sevendoor.findnew.uiutile;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.idst.nls.internal.utils.L;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.HomeImageResponse;
import com.dorsarex.sevendoor.view.imagecycleview.BitmapImageView;
import com.dorsarex.sevendoor.view.imagecycleview.CycleViewPager;

import java.util.ArrayList;

/**
 * 介绍：发现新房轮播
 */
public class FindNewImageCycle extends LinearLayout
{
    private TextView mCountTv;
    private Context mContext = null;
    private CycleViewPager mBannerPager = null;
    private ImageCycleAdapter mAdvAdapter;
    /**
     * Sized to the ad count in setImageResources. Its elements are never filled; only its length
     * is read, as the number of ads, by the timer and the counter.
     */
    private BitmapImageView[] mImageViews = null;

    /**
     * Pager position the timer moves to next. It starts at 1 and is overwritten from
     * onPageSelected.
     */
    private int mImageIndex = 1;
    /**
     * When true, position 0 is the video page and ads start at position 1.
     */
    private boolean isShowVideo;
    private View mToggleLayout;
    private TextView mVideoTv;
    private TextView mPictureTv;
    /**
     * Receives clicks from the play button on the video page. If it is null those clicks are
     * ignored.
     */
    private View.OnClickListener mPlayImgOnClick;

    public void setPlayImgOnClick(View.OnClickListener mPlayImgOnClick)
    {
        this.mPlayImgOnClick = mPlayImgOnClick;
    }

    public void setIsShowVideo(boolean isShowVideo)
    {
        this.isShowVideo = isShowVideo;
    }

    /**
     * The toggle labels jump the pager: video selects item 1, the same position setView treats as
     * the video page, and picture selects item 2. The highlight is applied immediately rather than
     * left to onPageSelected.
     */
    View.OnClickListener onClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            int id = v.getId();
            switch (id)
            {
                case R.id.video_tv:
                    mBannerPager.setCurrentItem(1);
                    setVideoHighlight();
                    break;
                case R.id.picture_tv:
                    mBannerPager.setCurrentItem(2);
                    setPictureHighlight();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Gives the video label the green background and white text and the picture label the gray
     * one. setPictureHighlight mirrors it, so each call leaves exactly one label highlighted.
     */
    private void setVideoHighlight()
    {
        mPictureTv.setBackgroundResource(R.drawable.gray_d9_radius_circle);
        mVideoTv.setBackgroundResource(R.drawable.green_bg_radius_circle);
        mVideoTv.setTextColor(getContext().getResources().getColor(R.color.white));
        // A fixed color int, not a resource.
        mPictureTv.setTextColor(0xff666666);
    }

    private void setPictureHighlight()
    {
        mPictureTv.setBackgroundResource(R.drawable.green_bg_radius_circle);
        mVideoTv.setBackgroundResource(R.drawable.gray_d9_radius_circle);
        mPictureTv.setTextColor(getContext().getResources().getColor(R.color.white));
        mVideoTv.setTextColor(0xff666666);
    }

    public interface ImageCycleViewListener
    {
        /**
         * 加载图片资源
         *
         * @param cover
         * @param imageView
         */
        void displayImage(String cover, ImageView imageView);

        /**
         * 单击图片事件
         *
         * @param data
         * @param position
         * @param imageView
         */
        void onImageClick(HomeImageResponse.DataBean data, int position, View imageView);
    }

    /**
     * Does not inflate the layout, so with this constructor the pager, counter and toggle fields
     * stay null.
     */
    public FindNewImageCycle(Context context)
    {
        super(context);
    }

    public FindNewImageCycle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        // Inflating with this view as root attaches the layout, so the findViewById calls below
        // must come after it.
        LayoutInflater.from(context).inflate(R.layout.view_findnew_banner, this);
        mBannerPager = (CycleViewPager) findViewById(R.id.pager_banner);
        mBannerPager.setOnPageChangeListener(new GuidePageChangeListener());
        // Any touch other than ACTION_UP removes a pending timer post. Returning false leaves the
        // event to the pager, so swiping still works.
        mBannerPager.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() != MotionEvent.ACTION_UP)
                {
                    // 停止图片滚动
                    stopImageTimerTask();
                }
                return false;
            }
        });
        mCountTv = (TextView) findViewById(R.id.textid);
        mToggleLayout = findViewById(R.id.toggle_layout);
        mVideoTv = (TextView) findViewById(R.id.video_tv);
        mPictureTv = (TextView) findViewById(R.id.picture_tv);
        mVideoTv.setOnClickListener(onClickListener);
        mPictureTv.setOnClickListener(onClickListener);
    }

    public void startImageCycle()
    {
    }

    /**
     * Replaces the pager's adapter with a new one over the given list. ads.size() becomes
     * mImageViews' length, which the counter and the timer use as the ad count; a null list fails
     * at size(). Example: with 3 ads and isShowVideo true, getCount returns 4.
     */
    public void setImageResources(ArrayList<HomeImageResponse.DataBean> ads, ImageCycleViewListener imageCycleViewListener)
    {
        // 图片广告数量
        final int count = ads.size();
        mImageViews = new BitmapImageView[count];

        mAdvAdapter = new ImageCycleAdapter(mContext, ads, imageCycleViewListener);
        mBannerPager.setAdapter(mAdvAdapter);
    }

    /**
     * 停止轮播
     */
    public void pushImageCycle()
    {
        stopImageTimerTask();
    }

    /**
     * 轮播控制
     */
    private Handler mHandler = new Handler();
    /**
     * Each post moves the pager one step. It does nothing until setImageResources has sized
     * mImageViews.
     */
    private Runnable mImageTimerTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (mImageViews != null)
            {
                // 下标超过最后一张图片时,又从头开始
                if (++mImageIndex == mImageViews.length + 1)
                {
                    mImageIndex = 1;
                }
                // With 3 ads, index 3 increments to 4, which equals length + 1, so it resets to 1
                // before being applied.
                mBannerPager.setCurrentItem(mImageIndex);
            }
        }
    };

    /**
     * 开始轮播图切换
     */
    private void startImageTimerTask()
    {
        // Removing first keeps at most one pending post of the runnable on mHandler.
        stopImageTimerTask();
        // 图片每3秒滚动一次
        mHandler.postDelayed(mImageTimerTask, 3000);
    }

    /**
     * 停止轮播图切换
     */
    private void stopImageTimerTask()
    {
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * The counter is hidden and video highlighted only when the video page is enabled and position
     * is 1. Every other position shows the counter and highlights picture.
     */
    private void setView(int position)
    {
        if (isShowVideo && position == 1)
        {
            mCountTv.setVisibility(GONE);
            setVideoHighlight();
        }
        else
        {
            mCountTv.setVisibility(VISIBLE);
            setPictureHighlight();
        }
        // The toggle row is visible exactly when isShowVideo is true, whatever the position.
        if (isShowVideo)
        {
            mToggleLayout.setVisibility(VISIBLE);
        }
        else
        {
            mToggleLayout.setVisibility(GONE);
        }
    }

    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            setView(position);
            // Position 0 and the position one past the last ad leave the counter and mImageIndex
            // untouched, though setView has already run for them.
            if (position == 0 || position == mImageViews.length + (isShowVideo ? 2 : 1))
            {

            }
            else
            {
                L.i("index = " + position);
                mImageIndex = position;
                // With 3 ads and no video, selecting position 2 sets mImageIndex to 2 and the
                // counter to "2/3".
                mCountTv.setText((position - (isShowVideo ? 1 : 0)) + "/" + mImageViews.length);
            }

        }

    }

    /**
     * Each page view is created in instantiateItem and removed in destroyItem, and
     * isViewFromObject compares by identity, so the key returned for a page is the page view
     * itself.
     */
    private class ImageCycleAdapter extends PagerAdapter
    {

        /**
         * 轮播数据列表
         */
        private ArrayList<HomeImageResponse.DataBean> mAdList = new ArrayList<HomeImageResponse.DataBean>();

        private ImageCycleViewListener mImageCycleViewListener;

        private Context mContext;

        public ImageCycleAdapter(Context context, ArrayList<HomeImageResponse.DataBean> adList, ImageCycleViewListener imageCycleViewListener)
        {
            mContext = context;
            mAdList = adList;
            mImageCycleViewListener = imageCycleViewListener;
        }

        @Override
        public int getCount()
        {
            // The extra page is the video cover at position 0.
            if (isShowVideo)
            {
                return mAdList.size() + 1;
            }
            return mAdList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj)
        {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            // An empty list yields a blank image view. getCount is nonzero here only when the
            // video page is enabled.
            if (mAdList.size() == 0)
            {
                ImageView imageView = new BitmapImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }
            else if (isShowVideo && position == 0)
            {
                // The video page shows the cover of the first ad in the list, and its play button
                // forwards to mPlayImgOnClick when one is set.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.banner_video, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                ImageView playImageView = (ImageView) view.findViewById(R.id.play_img);
                mImageCycleViewListener.displayImage(mAdList.get(position).getCover(), imageView);
                playImageView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mPlayImgOnClick != null)
                        {
                            mPlayImgOnClick.onClick(v);
                        }
                    }
                });
                container.addView(view);
                return view;
            }
            // Pager positions are mapped to list indexes, so with video on, position 1 shows ad 0.
            String cover = mAdList.get(getRealPosition(position)).getCover();
            ImageView imageView = new BitmapImageView(mContext);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // The ad and its index are recomputed at click time from the position captured
                    // when the page was built.
                    mImageCycleViewListener.onImageClick(mAdList.get(getRealPosition(position)), getRealPosition(position), v);

                }
            });
            container.addView(imageView);
            // The listener loads the cover into the view after the view is attached to the
            // container.
            mImageCycleViewListener.displayImage(cover, imageView);
            return imageView;
        }

        /**
         * Subtracts one only when the video page is first. For example, position 3 with video maps
         * to ad 2, and without video it maps to ad 3.
         */
        private int getRealPosition(int position)
        {
            return isShowVideo ? position - 1 : position;
        }
    }
}
