/*
 * Connects PrivateActivity's views to its fields and its back tap to goBack, and undoes that in
 * unbind. The constructor looks the views up under a given root, by default the window's decor
 * view; unbind clears the fields and the listener and may run only once.
 */
package com.dorsarex.sevendoor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivateActivity_ViewBinding implements Unbinder {
  private PrivateActivity target;

  private View mBackView;

  public PrivateActivity_ViewBinding(PrivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateActivity_ViewBinding(final PrivateActivity target, View source) {
    this.target = target;

    target.mLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'mLoginTitle'", RelativeLayout.class);
    View view;
    // The back view is also kept in mBackView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'goBack'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled,
    // then calls goBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginTitle = null;
    target.mBack = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
