/*
 * Binds and clears HomeSecondLevelActivity's centerLayout for ButterKnife. The constructor finds
 * R.id.center_layout as a FrameLayout under the decor view or a given view and throws if it is
 * absent or of another type. unbind nulls the field once and throws if called again.
 */
package com.dorsarex.sevendoor.home.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HomeSecondLevelActivity_ViewBinding implements Unbinder {
  private HomeSecondLevelActivity target;

  public HomeSecondLevelActivity_ViewBinding(HomeSecondLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSecondLevelActivity_ViewBinding(HomeSecondLevelActivity target, View source) {
    this.target = target;

    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeSecondLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerLayout = null;
  }
}
