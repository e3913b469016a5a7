/*
 * ButterKnife binding that fills SendGroupRedActivity's view fields from its layout and clears
 * them again. The constructor looks up each view by resource id inside the given root view, casts
 * it to the field's type and assigns it straight to the activity's field. Those fields therefore
 * must not be private, and the layout must contain every id. unbind() nulls the same fields so the
 * activity stops holding its views, and it may run only once per binding. Adding or removing a
 * bound view means changing both the lookup list and the clearing list, keeping them in step.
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

public class SendGroupRedActivity_ViewBinding implements Unbinder {
  private SendGroupRedActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SendGroupRedActivity_ViewBinding(SendGroupRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent from source or its view is not of the
   * expected class, so a layout missing any of these ids fails here instead of leaving a null
   * field.
   */
  public SendGroupRedActivity_ViewBinding(SendGroupRedActivity target, View source) {
    this.target = target;

    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'mTvMoneyCount'", TextView.class);
    target.mTvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'mTvCountUnit'", TextView.class);
    target.mEtMoneyCount = Utils.findRequiredViewAsType(source, R.id.et_money_count, "field 'mEtMoneyCount'", EditText.class);
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'mMoneyLayout'", RelativeLayout.class);
    target.mTvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'mTvGroupCount'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'mTvMoneyUnit'", TextView.class);
    target.mEtMoneyAmount = Utils.findRequiredViewAsType(source, R.id.et_money_amount, "field 'mEtMoneyAmount'", EditText.class);
    target.mMoneyAmountLayout = Utils.findRequiredViewAsType(source, R.id.money_amount_layout, "field 'mMoneyAmountLayout'", RelativeLayout.class);
    target.mTvTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'mTvTypeInfo'", TextView.class);
    target.mTvChangeType = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'mTvChangeType'", TextView.class);
    target.mTextRednote = Utils.findRequiredViewAsType(source, R.id.text_rednote, "field 'mTextRednote'", TextView.class);
    target.mEtGreetings = Utils.findRequiredViewAsType(source, R.id.et_greetings, "field 'mEtGreetings'", EditText.class);
    target.mGreetingLayout = Utils.findRequiredViewAsType(source, R.id.greeting_layout, "field 'mGreetingLayout'", RelativeLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The send button is bound as a TextView, so the layout's view for this id must be a TextView
    // or a subclass of it.
    target.mBtnGroupPutMoney = Utils.findRequiredViewAsType(source, R.id.btn_group_put_money, "field 'mBtnGroupPutMoney'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mGroupMain = Utils.findRequiredViewAsType(source, R.id.group_main, "field 'mGroupMain'", LinearLayout.class);
    target.mTextMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'mTextMore'", TextView.class);
    target.mTextNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'mTextNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and then clears the field before nulling the views, so a second call sees
    // null and throws.
    SendGroupRedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, in the same order.
    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mTvMoneyCount = null;
    target.mTvCountUnit = null;
    target.mEtMoneyCount = null;
    target.mMoneyLayout = null;
    target.mTvGroupCount = null;
    target.mTvTotalMoney = null;
    target.mTvMoneyUnit = null;
    target.mEtMoneyAmount = null;
    target.mMoneyAmountLayout = null;
    target.mTvTypeInfo = null;
    target.mTvChangeType = null;
    target.mTextRednote = null;
    target.mEtGreetings = null;
    target.mGreetingLayout = null;
    target.mTvMoney = null;
    target.mBtnGroupPutMoney = null;
    target.mTextView3 = null;
    target.mGroupMain = null;
    target.mTextMore = null;
    target.mTextNo = null;
  }
}
