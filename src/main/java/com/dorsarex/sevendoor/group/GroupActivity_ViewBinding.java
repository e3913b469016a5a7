/*
 * Finds the seven annotated views of GroupActivity inside a given root view and assigns them to
 * its fields; unbind sets those fields back to null.
 */
package com.dorsarex.sevendoor.group;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  public GroupActivity_ViewBinding(GroupActivity target) {
    // This form searches the window's decor view, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupActivity_ViewBinding(GroupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.mReturnBack = Utils.findRequiredViewAsType(source, R.id.return_back, "field 'mReturnBack'", ImageView.class);
    target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.text_Search, "field 'mTextSearch'", TextView.class);
    target.mTextCreate = Utils.findRequiredViewAsType(source, R.id.text_create, "field 'mTextCreate'", TextView.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mActivityGroup = Utils.findRequiredViewAsType(source, R.id.activity_group, "field 'mActivityGroup'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTextAddtag = Utils.findRequiredViewAsType(source, R.id.text_addtag, "field 'mTextAddtag'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBack = null;
    target.mTextSearch = null;
    target.mTextCreate = null;
    target.mSlidingTabs = null;
    target.mActivityGroup = null;
    target.mViewpager = null;
    target.mTextAddtag = null;
  }
}
