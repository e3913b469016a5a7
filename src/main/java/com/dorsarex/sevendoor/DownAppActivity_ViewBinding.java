/*
 * Connects DownAppActivity's goback view to its goback method and detaches that listener on
 * unbind; no fields of the activity are set.
 */
package com.dorsarex.sevendoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownAppActivity_ViewBinding implements Unbinder {
  private DownAppActivity target;

  private View gobackView;

  @UiThread
  public DownAppActivity_ViewBinding(DownAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownAppActivity_ViewBinding(final DownAppActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up only to attach the click listener, so the activity keeps no reference
    // to it.
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; clearing target first also drops the listener's route back into
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
