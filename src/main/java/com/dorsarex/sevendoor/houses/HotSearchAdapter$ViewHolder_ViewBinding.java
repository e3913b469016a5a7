/*
 * Sets and clears the keyword text field of HotSearchAdapter.ViewHolder from the row's public_open
 * view; ButterKnife.bind in the holder creates this binder by class name.
 */
package com.dorsarex.sevendoor.houses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotSearchAdapter.ViewHolder target;

  public HotSearchAdapter$ViewHolder_ViewBinding(HotSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPublicOpen = Utils.findRequiredViewAsType(source, R.id.public_open, "field 'mPublicOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    HotSearchAdapter.ViewHolder target = this.target;
    // Unbind works once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublicOpen = null;
  }
}
