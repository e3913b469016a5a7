/*
 * Butter Knife binding that fills DealRecordActivity's ViewPager and TabLayout fields from the
 * view tree, and clears them again on unbind.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class DealRecordActivity_ViewBinding implements Unbinder {
  private DealRecordActivity target;

  public DealRecordActivity_ViewBinding(DealRecordActivity target) {
    // With no source view given, it binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DealRecordActivity_ViewBinding(DealRecordActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DealRecordActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
