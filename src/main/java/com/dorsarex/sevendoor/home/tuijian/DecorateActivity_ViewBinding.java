/*
 * Wires DecorateActivity's annotated view fields to views found by id under a given root, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one takes any root and looks up every field, failing if a view is absent
 * or of the wrong type. unbind may run once: it drops the activity reference first, then nulls
 * each field, and a second call throws.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.FilterGroupView;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class DecorateActivity_ViewBinding implements Unbinder {
  private DecorateActivity target;

  public DecorateActivity_ViewBinding(DecorateActivity target) {
    // Searching the decor view reaches every view set by setContentView, so binding must come
    // after that call, as it does in DecorateActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DecorateActivity_ViewBinding(DecorateActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the tree or
    // the view is not of the given class; the description strings exist only for that message.
    target.mImageReturn = Utils.findRequiredViewAsType(source, R.id.image_return, "field 'mImageReturn'", ImageView.class);
    target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.text_Search, "field 'mTextSearch'", TextView.class);
    target.tflLayout = Utils.findRequiredViewAsType(source, R.id.tfl_layout, "field 'tflLayout'", TagFlowLayout.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", TextView.class);
    target.mLoction = Utils.findRequiredViewAsType(source, R.id.loction, "field 'mLoction'", TextView.class);
    target.mFift = Utils.findRequiredViewAsType(source, R.id.fift, "field 'mFift'", TextView.class);
    target.mFgvCommission = Utils.findRequiredViewAsType(source, R.id.fgv_commission, "field 'mFgvCommission'", FilterGroupView.class);
    target.mFgvVisitemoney = Utils.findRequiredViewAsType(source, R.id.fgv_visitemoney, "field 'mFgvVisitemoney'", FilterGroupView.class);
    // mFgvRecommend is bound by id fgv_mianji and mFgvFinishCommission by fgv_price, so layout id
    // changes must keep these pairs matched.
    target.mFgvRecommend = Utils.findRequiredViewAsType(source, R.id.fgv_mianji, "field 'mFgvRecommend'", FilterGroupView.class);
    target.mFgvFinishCommission = Utils.findRequiredViewAsType(source, R.id.fgv_price, "field 'mFgvFinishCommission'", FilterGroupView.class);
    target.mTvClearAll = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'mTvClearAll'", Button.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", Button.class);
    target.mAllSlide = Utils.findRequiredViewAsType(source, R.id.all_slide, "field 'mAllSlide'", LinearLayout.class);
    target.mActivityDecorate = Utils.findRequiredViewAsType(source, R.id.activity_decorate, "field 'mActivityDecorate'", DrawerLayout.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.titleZong = Utils.findRequiredViewAsType(source, R.id.title_zong, "field 'titleZong'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    DecorateActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail fast with this
    // exception instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageReturn = null;
    target.mTextSearch = null;
    target.tflLayout = null;
    target.mMoreTv = null;
    target.mLoction = null;
    target.mFift = null;
    target.mFgvCommission = null;
    target.mFgvVisitemoney = null;
    target.mFgvRecommend = null;
    target.mFgvFinishCommission = null;
    target.mTvClearAll = null;
    target.mTvSure = null;
    target.mAllSlide = null;
    target.mActivityDecorate = null;
    target.mSlidingTabs = null;
    target.mViewpager = null;
    target.titleZong = null;
  }
}
