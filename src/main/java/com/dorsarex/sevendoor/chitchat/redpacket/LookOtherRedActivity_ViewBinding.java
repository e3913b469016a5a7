/*
 * Connects the nine @BindView fields of LookOtherRedActivity to views in its content and clears
 * them again on unbind.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LookOtherRedActivity_ViewBinding implements Unbinder {
  private LookOtherRedActivity target;

  public LookOtherRedActivity_ViewBinding(LookOtherRedActivity target) {
    // Uses the window's decor view as the search root, so every bound id must lie inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LookOtherRedActivity_ViewBinding(LookOtherRedActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // goes into the error raised when the view is absent or has another type.
    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRedTitle = Utils.findRequiredViewAsType(source, R.id.red_title, "field 'mRedTitle'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvMoneySender = Utils.findRequiredViewAsType(source, R.id.tv_money_sender, "field 'mTvMoneySender'", TextView.class);
    target.mTvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'mTvMoneyAmount'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTextLook = Utils.findRequiredViewAsType(source, R.id.text_look, "field 'mTextLook'", TextView.class);
    target.mTvMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_money_use, "field 'mTvMoneyUse'", TextView.class);
  }

  @Override
  public void unbind() {
    LookOtherRedActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mRedTitle = null;
    target.mIvAvatar = null;
    target.mTvMoneySender = null;
    target.mTvMoneyAmount = null;
    target.mTvMoney = null;
    target.mTextLook = null;
    target.mTvMoneyUse = null;
  }
}
