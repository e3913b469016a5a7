/*
 * Connects each annotated view field of FloorRecommendActivity to the view with its id, and sets
 * those fields back to null on unbind. Both constructors look up the views immediately.
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type, so a
 * layout without one of these ids fails at bind time.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CusRecyclView;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class FloorRecommendActivity_ViewBinding implements Unbinder {
  private FloorRecommendActivity target;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole content of
   * the activity.
   */
  public FloorRecommendActivity_ViewBinding(FloorRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so that unbind can clear the same fields later.
   */
  public FloorRecommendActivity_ViewBinding(FloorRecommendActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the lookup fails.
    target.mImageReturn = Utils.findRequiredViewAsType(source, R.id.image_return, "field 'mImageReturn'", ImageView.class);
    target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.text_Search, "field 'mTextSearch'", TextView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", TextView.class);
    target.mTvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'mTvQuyu'", TextView.class);
    target.mRvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'mRvFilters'", CusRecyclView.class);
    target.mAllTiaojian = Utils.findRequiredViewAsType(source, R.id.all_tiaojian, "field 'mAllTiaojian'", AutoLinearLayout.class);
    target.mHsvScroll = Utils.findRequiredViewAsType(source, R.id.hsv_scroll, "field 'mHsvScroll'", HorizontalScrollView.class);
    target.mLoction = Utils.findRequiredViewAsType(source, R.id.loction, "field 'mLoction'", TextView.class);
    target.mFift = Utils.findRequiredViewAsType(source, R.id.fift, "field 'mFift'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", XListView.class);
    target.mActivityFloorRecommend = Utils.findRequiredViewAsType(source, R.id.activity_floor_recommend, "field 'mActivityFloorRecommend'", LinearLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", ImageView.class);
    target.tflLayout = Utils.findRequiredViewAsType(source, R.id.tfl_layout, "field 'tflLayout'", TagFlowLayout.class);
    target.aflContent = Utils.findRequiredViewAsType(source, R.id.afl_content, "field 'aflContent'", AutoFrameLayout.class);
  }

  /**
   * Can be called only once. The target is cleared before the fields, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    FloorRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views after unbinding.
    target.mImageReturn = null;
    target.mTextSearch = null;
    target.mMoreTv = null;
    target.mTvQuyu = null;
    target.mRvFilters = null;
    target.mAllTiaojian = null;
    target.mHsvScroll = null;
    target.mLoction = null;
    target.mFift = null;
    target.mLl = null;
    target.mListview = null;
    target.mActivityFloorRecommend = null;
    target.mNoData = null;
    target.tflLayout = null;
    target.aflContent = null;
  }
}
