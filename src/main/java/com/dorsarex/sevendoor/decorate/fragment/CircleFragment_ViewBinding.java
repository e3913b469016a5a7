/*
 * Binds CircleFragment's annotated fields. The constructor looks up each view in source by id and
 * casts it, with Utils failing on a missing or mistyped view. unbind nulls those fields and drops
 * the target.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mActivityGroup = Utils.findRequiredViewAsType(source, R.id.activity_group, "field 'mActivityGroup'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTextAddtag = Utils.findRequiredViewAsType(source, R.id.text_addtag, "field 'mTextAddtag'", TextView.class);
    target.homeLoginNoSearch = Utils.findRequiredViewAsType(source, R.id.home_login_no_search, "field 'homeLoginNoSearch'", LinearLayout.class);
    target.mCircleCreate = Utils.findRequiredViewAsType(source, R.id.circle_create, "field 'mCircleCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabs = null;
    target.mActivityGroup = null;
    target.mViewpager = null;
    target.mTextAddtag = null;
    target.homeLoginNoSearch = null;
    target.mCircleCreate = null;
  }
}
