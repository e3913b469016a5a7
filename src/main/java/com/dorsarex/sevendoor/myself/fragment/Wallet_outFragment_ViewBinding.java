/*
 * Connects the fragment's ListView field to the view with id my_ally_lv and nulls that field on
 * unbind. Because the target is cleared first, a second unbind call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class Wallet_outFragment_ViewBinding implements Unbinder {
  private Wallet_outFragment target;

  public Wallet_outFragment_ViewBinding(Wallet_outFragment target, View source) {
    this.target = target;

    target.mMyWalletHostryLv = Utils.findRequiredViewAsType(source, R.id.my_ally_lv, "field 'mMyWalletHostryLv'", ListView.class);
  }

  @Override
  public void unbind() {
    Wallet_outFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyWalletHostryLv = null;
  }
}
