/*
 * Binds See_CustomerActivity's pager and tab strip fields to views of the given root by id and
 * expected type; unbind clears both fields, and it can run only once.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class See_CustomerActivity_ViewBinding implements Unbinder {
  private See_CustomerActivity target;

  public See_CustomerActivity_ViewBinding(See_CustomerActivity target) {
    // Without a root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public See_CustomerActivity_ViewBinding(See_CustomerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    See_CustomerActivity target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
