/*
 * ButterKnife binding for MyWalletActivity. The constructor looks up each annotated view by id in
 * the source view, which is the window's decor view by default, and assigns it to the matching
 * activity field. It fails if a required view is missing or of another type. unbind clears all
 * those fields and drops the target, so a second unbind throws.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Delegates with the decor view, so the activity's layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is absent or of
    // the wrong type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'mPop'", ImageView.class);
    target.mEnableMoney = Utils.findRequiredViewAsType(source, R.id.enable_money, "field 'mEnableMoney'", TextView.class);
    target.mTextBank = Utils.findRequiredViewAsType(source, R.id.text_bank, "field 'mTextBank'", TextView.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
    target.mInfomoney = Utils.findRequiredViewAsType(source, R.id.infomoney, "field 'mInfomoney'", EditText.class);
    target.mBtnTiqu = Utils.findRequiredViewAsType(source, R.id.btn_tiqu, "field 'mBtnTiqu'", TextView.class);
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mLinearBank = Utils.findRequiredViewAsType(source, R.id.linear_bank, "field 'mLinearBank'", LinearLayout.class);
    target.mTextAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'mTextAgreement'", TextView.class);
    target.linear_agreement = Utils.findRequiredViewAsType(source, R.id.linear_agreement, "field 'linear_agreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // The target reference doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPop = null;
    target.mEnableMoney = null;
    target.mTextBank = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mInfomoney = null;
    target.mBtnTiqu = null;
    target.mTitleImgBack = null;
    target.mLinearBank = null;
    target.mTextAgreement = null;
    target.linear_agreement = null;
  }
}
