/*
 * Fills the seven view fields of ProjectActivity from a view hierarchy and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * fails with the quoted field description if the id is missing or the view has the wrong type.
 */
package com.dorsarex.sevendoor.home.project;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.tablelayout.SlidingTabLayout;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  public ProjectActivity_ViewBinding(ProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
    this.target = target;

    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    // mViewLine is a plain View, so it is looked up without a type cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProjectActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mImageRight = null;
    target.mRlTitle = null;
    target.mTabLayout = null;
    target.mViewLine = null;
    target.mViewpager = null;
  }
}
