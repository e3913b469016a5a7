/*
 * Binds the ViewPager and TabLayout of MyPublishActivityD by id from a source view, defaulting to
 * the window's decor view. Unbind nulls them again and may run only once.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyPublishActivityD_ViewBinding implements Unbinder {
  private MyPublishActivityD target;

  public MyPublishActivityD_ViewBinding(MyPublishActivityD target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishActivityD_ViewBinding(MyPublishActivityD target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyPublishActivityD target = this.target;
    // Because target is nulled on the first call, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
