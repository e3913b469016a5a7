/*
 * Binds MyWalletActivityD's money text view by id, searching the window's decor view by default.
 * Unbind clears the field and may run only once.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyWalletActivityD_ViewBinding implements Unbinder {
  private MyWalletActivityD target;

  public MyWalletActivityD_ViewBinding(MyWalletActivityD target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivityD_ViewBinding(MyWalletActivityD target, View source) {
    this.target = target;

    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivityD target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyTv = null;
  }
}
