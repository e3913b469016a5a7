/*
 * Connects the seven text fields of the list adapter's row holder to the views in a row layout,
 * and releases them again on unbind. The constructor looks each view up by id under the given row
 * view and casts it to TextView. unbind clears the fields.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class Wallet_outFragment$MyTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Wallet_outFragment.MyTestAdapter.ViewHolder target;

  public Wallet_outFragment$MyTestAdapter$ViewHolder_ViewBinding(Wallet_outFragment.MyTestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mPeople = Utils.findRequiredViewAsType(source, R.id.people, "field 'mPeople'", TextView.class);
    target.mIdcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'mIdcard'", TextView.class);
    target.mKahao = Utils.findRequiredViewAsType(source, R.id.kahao, "field 'mKahao'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    Wallet_outFragment.MyTestAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call reaches this
    // check and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mNum = null;
    target.mPeople = null;
    target.mIdcard = null;
    target.mKahao = null;
    target.mPhone = null;
    target.mStatus = null;
  }
}
