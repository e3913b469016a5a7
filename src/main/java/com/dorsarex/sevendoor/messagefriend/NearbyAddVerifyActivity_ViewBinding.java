/*
 * Binds NearbyAddVerifyActivity's message box, packet button and amount label from the layout by
 * id. It throws at construction if any is missing or of the wrong type. unbind() nulls those
 * fields once and rejects a second call with IllegalStateException.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class NearbyAddVerifyActivity_ViewBinding implements Unbinder {
  private NearbyAddVerifyActivity target;

  public NearbyAddVerifyActivity_ViewBinding(NearbyAddVerifyActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyAddVerifyActivity_ViewBinding(NearbyAddVerifyActivity target, View source) {
    this.target = target;

    target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mVerifyEt'", EditText.class);
    target.mMoneyImg = Utils.findRequiredViewAsType(source, R.id.btn_open_money, "field 'mMoneyImg'", ImageView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAddVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyEt = null;
    target.mMoneyImg = null;
    target.mMoneyTv = null;
  }
}
