/*
 * Binds the tab strip and the view pager of an InvitationDetails screen by id, and nulls both on
 * unbind. A lookup throws if either view is missing or of another type. The one-argument form
 * searches the window's decor view.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class InvitationDetails_ViewBinding implements Unbinder {
  private InvitationDetails target;

  public InvitationDetails_ViewBinding(InvitationDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationDetails_ViewBinding(InvitationDetails target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InvitationDetails target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
