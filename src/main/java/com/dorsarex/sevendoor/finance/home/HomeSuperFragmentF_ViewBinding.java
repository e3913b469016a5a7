/*
 * Finds the three views of the fragment's pinned bar in its inflated layout and assigns them to
 * its fields. unbind sets those fields back to null, and it can run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.finance.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HomeSuperFragmentF_ViewBinding implements Unbinder {
  private HomeSuperFragmentF target;

  public HomeSuperFragmentF_ViewBinding(HomeSuperFragmentF target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the source view and the view to have the stated type.
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", TextView.class);
    target.mLinearToutiao = Utils.findRequiredViewAsType(source, R.id.linear_toutiao, "field 'mLinearToutiao'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeSuperFragmentF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountTv = null;
    target.mAddTv = null;
    target.mLinearToutiao = null;
  }
}
