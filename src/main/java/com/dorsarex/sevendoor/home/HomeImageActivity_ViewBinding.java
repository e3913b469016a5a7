/*
 * Wires HomeImageActivity's image and back views by id and routes back-button clicks to goback
 * through a debouncing listener; unbind clears the fields and the listener.
 */
package com.dorsarex.sevendoor.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HomeImageActivity_ViewBinding implements Unbinder {
  private HomeImageActivity target;

  private View gobackView;

  /**
   * The one-argument form binds against the window's decor view, so the content view must already
   * be set.
   */
  public HomeImageActivity_ViewBinding(HomeImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeImageActivity_ViewBinding(final HomeImageActivity target, View source) {
    this.target = target;

    target.vpImageHome = Utils.findRequiredViewAsType(source, R.id.vp_image_home, "field 'vpImageHome'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goback, "field 'mGoback' and method 'goback'");
    target.mGoback = Utils.castView(view, R.id.goback, "field 'mGoback'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    HomeImageActivity target = this.target;
    // Unbinding twice throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImageHome = null;
    target.mGoback = null;

    // Removing the listener drops its reference to the activity.
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
