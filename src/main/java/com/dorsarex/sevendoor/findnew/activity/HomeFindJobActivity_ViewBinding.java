/*
 * Binds the six title, tab and pager views of the job screen into the activity's fields by
 * resource id, and nulls them again in unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set. Each lookup throws at bind time if its view is
 * missing or has another type, rather than leaving a null field for later code to trip on.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoViewPager;

public class HomeFindJobActivity_ViewBinding implements Unbinder {
  private HomeFindJobActivity target;

  public HomeFindJobActivity_ViewBinding(HomeFindJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeFindJobActivity_ViewBinding(HomeFindJobActivity target, View source) {
    this.target = target;

    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", XTabLayout.class);
    target.mFindVp = Utils.findRequiredViewAsType(source, R.id.find_vp, "field 'mFindVp'", NoViewPager.class);
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFindJobActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabs = null;
    target.mFindVp = null;
    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mImageRight = null;
    target.mRlTitle = null;
  }
}
