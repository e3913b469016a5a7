/*
 * Binds the views of the red-packet detail screen onto fields of a LookCompanyRedActivity, and
 * later clears them. A constructor finds each view by id under a source view and assigns it to the
 * matching field. unbind drops the activity reference and nulls every field it set, so it must
 * follow construction and works only once.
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

public class LookCompanyRedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. Being null marks that unbind has already run.
   */
  private LookCompanyRedActivity target;

  public LookCompanyRedActivity_ViewBinding(LookCompanyRedActivity target) {
    // Looks views up in the window's decor view, so the activity must have called setContentView
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public LookCompanyRedActivity_ViewBinding(LookCompanyRedActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view has another class. The quoted field name
    // appears in that error.
    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRedTitle = Utils.findRequiredViewAsType(source, R.id.red_title, "field 'mRedTitle'", LinearLayout.class);
    // The avatar must be a CircleImageView in the layout, or this lookup fails.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvMoneySender = Utils.findRequiredViewAsType(source, R.id.tv_money_sender, "field 'mTvMoneySender'", TextView.class);
    target.mTextOver = Utils.findRequiredViewAsType(source, R.id.text_over, "field 'mTextOver'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_money_use, "field 'mTvMoneyUse'", TextView.class);
    target.mTextLook = Utils.findRequiredViewAsType(source, R.id.text_look, "field 'mTextLook'", TextView.class);
    target.mLookConmpany = Utils.findRequiredViewAsType(source, R.id.look_conmpany, "field 'mLookConmpany'", TextView.class);
    target.mLinearMoneyCount = Utils.findRequiredViewAsType(source, R.id.linear_money_count, "field 'mLinearMoneyCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookCompanyRedActivity target = this.target;
    // Calling unbind twice throws here rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mRedTitle = null;
    target.mIvAvatar = null;
    target.mTvMoneySender = null;
    target.mTextOver = null;
    target.mTvMoney = null;
    target.mTvMoneyUse = null;
    target.mTextLook = null;
    target.mLookConmpany = null;
    target.mLinearMoneyCount = null;
  }
}
