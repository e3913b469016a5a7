/*
 * Finds the list view with id my_ally_lv in the fragment's root view and stores it in mLv, failing
 * at once if the view is missing or not a ListView. unbind nulls mLv and throws if called a second
 * time.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class Wallet_backFragment_ViewBinding implements Unbinder {
  private Wallet_backFragment target;

  public Wallet_backFragment_ViewBinding(Wallet_backFragment target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.my_ally_lv, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    Wallet_backFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
