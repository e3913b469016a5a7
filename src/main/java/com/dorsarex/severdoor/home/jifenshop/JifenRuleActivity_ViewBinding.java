/*
 * Binds JifenRuleActivity's return icon into its field and clears that field on unbind. No click
 * handling happens here, because the activity sets its own listener. The lookup throws if
 * news_info_return is missing or is not an ImageView, and unbind throws if called twice.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class JifenRuleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private JifenRuleActivity target;

  public JifenRuleActivity_ViewBinding(JifenRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenRuleActivity_ViewBinding(JifenRuleActivity target, View source) {
    this.target = target;

    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
  }

  @Override
  public void unbind() {
    JifenRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsInfoReturn = null;
  }
}
