/*
 * Binds the statistics activity's title bar views and fragment container by id into its fields,
 * casting each to its declared type. unbind clears them all and rejects a second call.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class StatisticalActivity_ViewBinding implements Unbinder {
  private StatisticalActivity target;

  @UiThread
  public StatisticalActivity_ViewBinding(StatisticalActivity target) {
    // With no view given, the search starts at the window's decor view, which covers the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalActivity_ViewBinding(StatisticalActivity target, View source) {
    // A missing or mistyped id throws right away, naming the field in the message.
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.statisticalFramelayout = Utils.findRequiredViewAsType(source, R.id.statistical_framelayout, "field 'statisticalFramelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalActivity target = this.target;
    // The target is nulled on the first call, so any repeated unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.statisticalFramelayout = null;
  }
}
