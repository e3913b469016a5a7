/*
 * Looks up GuidanceActivity's pager and image views and stores them in its fields; unbind clears
 * them.
 */
package com.dorsarex.sevendoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view is not of the given
    // type, so a layout change fails at bind time.
    target.guidancePager = Utils.findRequiredViewAsType(source, R.id.guidance_pager, "field 'guidancePager'", ViewPager.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.guidancePager = null;
    target.mImage = null;
  }
}
