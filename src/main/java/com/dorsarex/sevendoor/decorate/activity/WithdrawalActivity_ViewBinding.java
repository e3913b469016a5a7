/*
 * Binds the six views of the withdrawal form to WithdrawalActivity's fields: the amount and card
 * number inputs, the bank name, the code link, the code input and the OK button. unbind clears
 * them again. Each lookup is required and typed, and fails with the quoted field name if a view is
 * missing or of another type.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The search root is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    target.mMoneyDifv = Utils.findRequiredViewAsType(source, R.id.money_difv, "field 'mMoneyDifv'", DetailInputFieldView.class);
    target.mBankNumberDifv = Utils.findRequiredViewAsType(source, R.id.bank_number_difv, "field 'mBankNumberDifv'", DetailInputFieldView.class);
    target.mBankNameFsv = Utils.findRequiredViewAsType(source, R.id.bank_name_fsv, "field 'mBankNameFsv'", FieldSelectView.class);
    target.mGetVerifyCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetVerifyCodeTv'", TextView.class);
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'mVerifyCodeEt'", EditText.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing the reference before the fields makes a second unbind throw IllegalStateException.
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyDifv = null;
    target.mBankNumberDifv = null;
    target.mBankNameFsv = null;
    target.mGetVerifyCodeTv = null;
    target.mVerifyCodeEt = null;
    target.mOkBtn = null;
  }
}
