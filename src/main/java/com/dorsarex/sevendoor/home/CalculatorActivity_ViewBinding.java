/*
 * Assigns the activity's five annotated view fields from views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.dorsarex.sevendoor.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.rlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'rlZong'", RelativeLayout.class);
    target.calculatorFl = Utils.findRequiredViewAsType(source, R.id.calculator_fl, "field 'calculatorFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binder no longer holds the activity, even while the
    // fields are being cleared.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.rlZong = null;
    target.calculatorFl = null;
  }
}
