/*
 * Puts the views of CheckLuckyActivity's layout into its fields, and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view. The
 * two-argument constructor takes any root view. Each Utils.findRequiredViewAsType call checks that
 * the id exists and casts the view to the expected class, so a missing or wrongly typed view fails
 * at bind time instead of later. unbind nulls the same thirteen fields and works only once,
 * because it drops the target reference first.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoScrollListview;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckLuckyActivity_ViewBinding implements Unbinder {
  private CheckLuckyActivity target;

  /**
   * The window must already hold the inflated layout, because every lookup is required and a
   * missing id throws.
   */
  public CheckLuckyActivity_ViewBinding(CheckLuckyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field names in each lookup only label the error raised when a view is missing or
   * has the wrong class.
   */
  public CheckLuckyActivity_ViewBinding(CheckLuckyActivity target, View source) {
    this.target = target;

    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRedTitle = Utils.findRequiredViewAsType(source, R.id.red_title, "field 'mRedTitle'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvMoneySender = Utils.findRequiredViewAsType(source, R.id.tv_money_sender, "field 'mTvMoneySender'", TextView.class);
    target.mTvMoneyAgrent = Utils.findRequiredViewAsType(source, R.id.tv_money_agrent, "field 'mTvMoneyAgrent'", TextView.class);
    target.mTvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'mTvMoneyAmount'", TextView.class);
    target.mTvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_money_status, "field 'mTvMoneyStatus'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", LinearLayout.class);
    target.mListLucky = Utils.findRequiredViewAsType(source, R.id.list_lucky, "field 'mListLucky'", NoScrollListview.class);
    target.mTvMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_money_use, "field 'mTvMoneyUse'", TextView.class);
    target.mTextLook = Utils.findRequiredViewAsType(source, R.id.text_look, "field 'mTextLook'", TextView.class);
    target.mLinearMoneyCount = Utils.findRequiredViewAsType(source, R.id.linear_money_count, "field 'mLinearMoneyCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckLuckyActivity target = this.target;
    // A second unbind throws rather than doing nothing, since target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity's view tree be collected even if this binder
    // object stays referenced.
    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mRedTitle = null;
    target.mIvAvatar = null;
    target.mTvMoneySender = null;
    target.mTvMoneyAgrent = null;
    target.mTvMoneyAmount = null;
    target.mTvMoneyStatus = null;
    target.mStatusLayout = null;
    target.mListLucky = null;
    target.mTvMoneyUse = null;
    target.mTextLook = null;
    target.mLinearMoneyCount = null;
  }
}
