/*
 * Connects the activity's view fields to the views of its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each ID, checks its type and assigns the field, failing if any view is absent. unbind nulls
 * every field and the stored target, so a second call throws.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class SendSingleRedActivity_ViewBinding implements Unbinder {
  private SendSingleRedActivity target;

  public SendSingleRedActivity_ViewBinding(SendSingleRedActivity target) {
    // Uses the whole window's view tree as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SendSingleRedActivity_ViewBinding(SendSingleRedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is missing from the layout or its view has another
    // type, so both layouts the activity can inflate must contain every ID listed here; the string
    // names the field in that error.
    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'mTvMoneyAmount'", TextView.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'mTvMoneyUnit'", TextView.class);
    target.mEtMoneyAmount = Utils.findRequiredViewAsType(source, R.id.et_money_amount, "field 'mEtMoneyAmount'", EditText.class);
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'mMoneyLayout'", RelativeLayout.class);
    target.mTextRednote = Utils.findRequiredViewAsType(source, R.id.text_rednote, "field 'mTextRednote'", TextView.class);
    target.mEtGreetings = Utils.findRequiredViewAsType(source, R.id.et_greetings, "field 'mEtGreetings'", EditText.class);
    target.mGreetingLayout = Utils.findRequiredViewAsType(source, R.id.greeting_layout, "field 'mGreetingLayout'", RelativeLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mBtnSinglePutMoney = Utils.findRequiredViewAsType(source, R.id.btn_single_put_money, "field 'mBtnSinglePutMoney'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mActivitySendSingleRed = Utils.findRequiredViewAsType(source, R.id.activity_send_single_red, "field 'mActivitySendSingleRed'", LinearLayout.class);
    target.mTextMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'mTextMore'", TextView.class);
    target.mTextNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'mTextNo'", TextView.class);
  }

  @Override
  public void unbind() {
    SendSingleRedActivity target = this.target;
    // Clearing the target first makes unbind one-shot: a repeated call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null, so the activity must not touch them again.
    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mTvMoneyAmount = null;
    target.mTvMoneyUnit = null;
    target.mEtMoneyAmount = null;
    target.mMoneyLayout = null;
    target.mTextRednote = null;
    target.mEtGreetings = null;
    target.mGreetingLayout = null;
    target.mTvMoney = null;
    target.mBtnSinglePutMoney = null;
    target.mTextView3 = null;
    target.mActivitySendSingleRed = null;
    target.mTextMore = null;
    target.mTextNo = null;
  }
}
