/*
 * Binds the one button of TransferResultActivity, searching the window's decor view or a given
 * root. unbind clears the button and the target; a second unbind throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class TransferResultActivity_ViewBinding implements Unbinder {
  private TransferResultActivity target;

  public TransferResultActivity_ViewBinding(TransferResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferResultActivity_ViewBinding(TransferResultActivity target, View source) {
    this.target = target;

    // Fails if tv_knowe is missing from source or isn't a TextView.
    target.tvKnowe = Utils.findRequiredViewAsType(source, R.id.tv_knowe, "field 'tvKnowe'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnowe = null;
  }
}
