/*
 * Fills the view fields of HomeNewFragment from an inflated layout and clears them again. The
 * constructor takes the fragment and the root view of its layout, looks up each id under that root
 * and stores the view, cast to the field's type, straight into the fragment's fields. unbind()
 * nulls those same fields and may run only once per binder, after the constructor. The quoted
 * string in each lookup names the field, so a failed lookup reports which field it was for.
 */
package com.dorsarex.sevendoor.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CusRecyclView;
import com.dorsarex.sevendoor.view.GifView;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeNewFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); null here means this binder is already spent.
     */
    private HomeNewFragment target;

    /**
     * Every lookup is required, so a layout lacking any of these ids, or holding one with an
     * incompatible view type, fails inside this constructor rather than leaving a field null.
     */
    public HomeNewFragment_ViewBinding(HomeNewFragment target, View source) {
        this.target = target;

        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mTitleLocation = Utils.findRequiredViewAsType(source, R.id.title_location, "field 'mTitleLocation'", LinearLayout.class);
        target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.text_Search, "field 'mTextSearch'", TextView.class);
        target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
        target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", TextView.class);
        target.mTvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'mTvQuyu'", TextView.class);
        // Bound to the project's own CusRecyclView type, so the view under rv_filters in the
        // layout must be that class or a subclass.
        target.mRvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'mRvFilters'", CusRecyclView.class);
        target.mAllTiaojian = Utils.findRequiredViewAsType(source, R.id.all_tiaojian, "field 'mAllTiaojian'", AutoLinearLayout.class);
        target.mHsvScroll = Utils.findRequiredViewAsType(source, R.id.hsv_scroll, "field 'mHsvScroll'", HorizontalScrollView.class);
        target.mLoction = Utils.findRequiredViewAsType(source, R.id.loction, "field 'mLoction'", TextView.class);
        target.mFift = Utils.findRequiredViewAsType(source, R.id.fift, "field 'mFift'", TextView.class);
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.tflLayout = Utils.findRequiredViewAsType(source, R.id.tfl_layout, "field 'tflLayout'", TagFlowLayout.class);
        target.aflContent = Utils.findRequiredViewAsType(source, R.id.afl_content, "field 'aflContent'", FrameLayout.class);
        // The field ivImage is filled from the id iv_edit, not from a matching iv_image id.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivImage'", ImageView.class);
        target.mTextHousesListUrl = Utils.findRequiredViewAsType(source, R.id.text_houses_list_url, "field 'mTextHousesListUrl'", TextView.class);
        // The cast target is GifView, so the view with id image_redpacket must be a GifView.
        target.mImageRedpacket = Utils.findRequiredViewAsType(source, R.id.image_redpacket, "field 'mImageRedpacket'", GifView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.mRelaveMoney = Utils.findRequiredViewAsType(source, R.id.relave_money, "field 'mRelaveMoney'", LinearLayout.class);
        target.mImageMoney = Utils.findRequiredViewAsType(source, R.id.image_money, "field 'mImageMoney'", ImageView.class);
        target.mUnreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'mUnreadMsgNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field before touching the fragment, so a
        // second unbind() call throws instead of clearing the fields twice.
        HomeNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is reset here, so the fragment keeps no references to
        // views from this layout after unbinding.
        target.mTvCity = null;
        target.mTitleLocation = null;
        target.mTextSearch = null;
        target.mSlidingTabs = null;
        target.mMoreTv = null;
        target.mTvQuyu = null;
        target.mRvFilters = null;
        target.mAllTiaojian = null;
        target.mHsvScroll = null;
        target.mLoction = null;
        target.mFift = null;
        target.mLl = null;
        target.mViewpager = null;
        target.tflLayout = null;
        target.aflContent = null;
        target.ivImage = null;
        target.mTextHousesListUrl = null;
        target.mImageRedpacket = null;
        target.ivBack = null;
        target.mRelaveMoney = null;
        target.mImageMoney = null;
        target.mUnreadMsgNumber = null;
    }
}
