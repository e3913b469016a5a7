/*
 * Binds the payment-choice screen's views onto fields of a ChoosePayActivity, and later clears
 * them. A constructor finds each view by id under a source view and stores it in the matching
 * field. unbind drops the activity reference and nulls every field the constructor set, so it must
 * follow construction and can run only once.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ChoosePayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a later unbind call uses
   * that null to detect that bindings were already cleared.
   */
  private ChoosePayActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ChoosePayActivity_ViewBinding(ChoosePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePayActivity_ViewBinding(ChoosePayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTextPaynum = Utils.findRequiredViewAsType(source, R.id.text_paynum, "field 'mTextPaynum'", TextView.class);
    target.mTextMywallet = Utils.findRequiredViewAsType(source, R.id.text_mywallet, "field 'mTextMywallet'", TextView.class);
    target.mRelaveMywallet = Utils.findRequiredViewAsType(source, R.id.relave_mywallet, "field 'mRelaveMywallet'", RelativeLayout.class);
    target.mRelaveZhifubao = Utils.findRequiredViewAsType(source, R.id.relave_zhifubao, "field 'mRelaveZhifubao'", RelativeLayout.class);
    target.mRelaveWeixin = Utils.findRequiredViewAsType(source, R.id.relave_weixin, "field 'mRelaveWeixin'", RelativeLayout.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    target.mRadioPackge = Utils.findRequiredViewAsType(source, R.id.radio_packge, "field 'mRadioPackge'", RadioButton.class);
    target.mRadioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'mRadioAlipay'", RadioButton.class);
    target.mRadioWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'mRadioWx'", RadioButton.class);
    target.mTextHui = Utils.findRequiredViewAsType(source, R.id.text_hui, "field 'mTextHui'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePayActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mTextPaynum = null;
    target.mTextMywallet = null;
    target.mRelaveMywallet = null;
    target.mRelaveZhifubao = null;
    target.mRelaveWeixin = null;
    target.mBtnPay = null;
    target.mRadioPackge = null;
    target.mRadioAlipay = null;
    target.mRadioWx = null;
    target.mTextHui = null;
  }
}
