/*
 * Connects BannerBigActivity's three annotated view fields to their layout views and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and each
 * lookup requires the view to exist with the stated type.
 */
package com.dorsarex.sevendoor.group.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class BannerBigActivity_ViewBinding implements Unbinder {
  private BannerBigActivity target;

  @UiThread
  public BannerBigActivity_ViewBinding(BannerBigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerBigActivity_ViewBinding(BannerBigActivity target, View source) {
    this.target = target;

    target.bannerpager = Utils.findRequiredViewAsType(source, R.id.banner_big_viewpager, "field 'bannerpager'", ViewPager.class);
    target.bannerBigBt = Utils.findRequiredViewAsType(source, R.id.banner_big_bt, "field 'bannerBigBt'", Button.class);
    // The ProgressBar field is filled from the banner_big_pb id.
    target.bannerBigRl = Utils.findRequiredViewAsType(source, R.id.banner_big_pb, "field 'bannerBigRl'", ProgressBar.class);
  }

  /**
   * Only one unbind is allowed: target is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BannerBigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerpager = null;
    target.bannerBigBt = null;
    target.bannerBigRl = null;
  }
}
