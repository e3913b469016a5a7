/*
 * Links the four text views of one wallet row, found by id in the row view, to the matching fields
 * of its holder, and each lookup fails at once if its view is missing or of another type. unbind
 * nulls those fields and forgets the holder, so calling it a second time throws because no target
 * is left.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class Wallet_backFragment$MyTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Wallet_backFragment.MyTestAdapter.ViewHolder target;

  public Wallet_backFragment$MyTestAdapter$ViewHolder_ViewBinding(Wallet_backFragment.MyTestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mwallet_back_time = Utils.findRequiredViewAsType(source, R.id.wallet_back_time, "field 'mwallet_back_time'", TextView.class);
    target.mwallet_back_pro = Utils.findRequiredViewAsType(source, R.id.wallet_back_pro, "field 'mwallet_back_pro'", TextView.class);
    target.mwallet_back_num = Utils.findRequiredViewAsType(source, R.id.wallet_back_num, "field 'mwallet_back_num'", TextView.class);
    target.mwallet_back_status = Utils.findRequiredViewAsType(source, R.id.wallet_back_status, "field 'mwallet_back_status'", TextView.class);
  }

  @Override
  public void unbind() {
    Wallet_backFragment.MyTestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mwallet_back_time = null;
    target.mwallet_back_pro = null;
    target.mwallet_back_num = null;
    target.mwallet_back_status = null;
  }
}
