/*
 * Connects SingleOwerSendActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the whole window's decor view, and the two-argument
 * constructor looks up each id under the given root and casts it to the field's type. unbind nulls
 * every field once and refuses a second call.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleOwerSendActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SingleOwerSendActivity target;

  /**
   * The decor view only holds the layout views after setContentView, so the lookups must run after
   * that call.
   */
  public SingleOwerSendActivity_ViewBinding(SingleOwerSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleOwerSendActivity_ViewBinding(SingleOwerSendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // and its message names the field given here.
    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRedTitle = Utils.findRequiredViewAsType(source, R.id.red_title, "field 'mRedTitle'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvMoneySender = Utils.findRequiredViewAsType(source, R.id.tv_money_sender, "field 'mTvMoneySender'", TextView.class);
    target.mTvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'mTvMoneyAmount'", TextView.class);
    target.mTvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_money_status, "field 'mTvMoneyStatus'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", LinearLayout.class);
    target.mIvItemAvatarIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_avatar_icon, "field 'mIvItemAvatarIcon'", CircleImageView.class);
    target.mTvMoneyToUser = Utils.findRequiredViewAsType(source, R.id.tv_money_to_user, "field 'mTvMoneyToUser'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvItemMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_money_amount, "field 'mTvItemMoneyAmount'", TextView.class);
    target.mTvBestIcon = Utils.findRequiredViewAsType(source, R.id.tv_best_icon, "field 'mTvBestIcon'", TextView.class);
    target.mRelaveList = Utils.findRequiredViewAsType(source, R.id.relave_list, "field 'mRelaveList'", RelativeLayout.class);
    target.mTextLook = Utils.findRequiredViewAsType(source, R.id.text_look, "field 'mTextLook'", TextView.class);
    target.mTvMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_money_use, "field 'mTvMoneyUse'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleOwerSendActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so activity code that touches these views after unbind
    // gets a NullPointerException.
    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mRedTitle = null;
    target.mIvAvatar = null;
    target.mTvMoneySender = null;
    target.mTvMoneyAmount = null;
    target.mTvMoneyStatus = null;
    target.mStatusLayout = null;
    target.mIvItemAvatarIcon = null;
    target.mTvMoneyToUser = null;
    target.mTvTime = null;
    target.mTvItemMoneyAmount = null;
    target.mTvBestIcon = null;
    target.mRelaveList = null;
    target.mTextLook = null;
    target.mTvMoneyUse = null;
  }
}
