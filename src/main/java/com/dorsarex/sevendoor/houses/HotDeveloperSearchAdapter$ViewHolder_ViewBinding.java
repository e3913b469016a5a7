/*
 * Links the single text field of HotDeveloperSearchAdapter.ViewHolder to the view with id
 * public_open; ButterKnife.bind in the holder's constructor creates this binder by its class name.
 */
package com.dorsarex.sevendoor.houses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HotDeveloperSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotDeveloperSearchAdapter.ViewHolder target;

  public HotDeveloperSearchAdapter$ViewHolder_ViewBinding(HotDeveloperSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPublicOpen = Utils.findRequiredViewAsType(source, R.id.public_open, "field 'mPublicOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    HotDeveloperSearchAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublicOpen = null;
  }
}
