/*
 * Connects BrokerDetialActivity's fl_lyaout FrameLayout to its flLyaout field, searching the
 * window's decor view when no source view is given. unbind clears the field and drops the target.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class BrokerDetialActivity_ViewBinding implements Unbinder {
  private BrokerDetialActivity target;

  public BrokerDetialActivity_ViewBinding(BrokerDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokerDetialActivity_ViewBinding(BrokerDetialActivity target, View source) {
    this.target = target;

    target.flLyaout = Utils.findRequiredViewAsType(source, R.id.fl_lyaout, "field 'flLyaout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BrokerDetialActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLyaout = null;
  }
}
