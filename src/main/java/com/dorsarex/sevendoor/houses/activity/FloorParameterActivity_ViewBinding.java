/*
 * Connects FloorParameterActivity's view fields to the views in a layout, and routes clicks on
 * goback to its goback method. Each lookup fails with the quoted field name if the view is missing
 * or of the wrong type. unbind clears the fields and the listener, and it can only be called once.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class FloorParameterActivity_ViewBinding implements Unbinder {
  private FloorParameterActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View gobackView;

  public FloorParameterActivity_ViewBinding(FloorParameterActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public FloorParameterActivity_ViewBinding(final FloorParameterActivity target, View source) {
    this.target = target;

    View view;
    target.idWebview = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'idWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.goback, "field 'goback' and method 'goback'");
    target.goback = Utils.castView(view, R.id.goback, "field 'goback'", ImageView.class);
    gobackView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a double tap calls goback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    FloorParameterActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idWebview = null;
    target.goback = null;
    target.rlTitle = null;
    target.mainTitle = null;
    target.mShare = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
