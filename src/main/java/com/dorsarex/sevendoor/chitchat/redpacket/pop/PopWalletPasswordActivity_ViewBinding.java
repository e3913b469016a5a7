/*
 * Binds the seven annotated view fields of PopWalletPasswordActivity by id and nulls them again on
 * unbind. Every lookup is required, so a missing id or a view of the wrong type fails at bind time
 * rather than later. The one-argument constructor searches the window's decor view, and unbind can
 * succeed only once.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.PasswordInputRedPacketView;

public class PopWalletPasswordActivity_ViewBinding implements Unbinder {
  private PopWalletPasswordActivity target;

  public PopWalletPasswordActivity_ViewBinding(PopWalletPasswordActivity target) {
    // Searches the decor view, so the content view must already be set, as onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PopWalletPasswordActivity_ViewBinding(PopWalletPasswordActivity target, View source) {
    this.target = target;

    target.mNo = Utils.findRequiredViewAsType(source, R.id.no, "field 'mNo'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mInputPass = Utils.findRequiredViewAsType(source, R.id.input_pass, "field 'mInputPass'", PasswordInputRedPacketView.class);
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    target.mRestart = Utils.findRequiredViewAsType(source, R.id.restart, "field 'mRestart'", TextView.class);
    target.mLlForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'mLlForget'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PopWalletPasswordActivity target = this.target;
    // A second unbind finds target already null and throws, which exposes double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails fast.
    this.target = null;

    target.mNo = null;
    target.mContent = null;
    target.mInputPass = null;
    target.mLlPay = null;
    target.mForgetPassword = null;
    target.mRestart = null;
    target.mLlForget = null;
  }
}
