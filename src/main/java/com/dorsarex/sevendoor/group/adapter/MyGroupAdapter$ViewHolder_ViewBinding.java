/*
 * Resolves every view of a group-list row by id inside the source view and assigns it to the
 * matching MyGroupAdapter.ViewHolder field. unbind nulls all thirteen fields again. Any missing id
 * or wrong view type makes the constructor throw, with the field name in the message. unbind must
 * follow the constructor and may be called only once: after that the target is null and another
 * call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.hyphenate.easeui.circleimageview.CircleImageView;

public class MyGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGroupAdapter.ViewHolder target;

  public MyGroupAdapter$ViewHolder_ViewBinding(MyGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView, because the typed lookup checks the found view's class
    // before casting.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mUnreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'mUnreadMsgNumber'", TextView.class);
    target.mUnreadMsgRed = Utils.findRequiredViewAsType(source, R.id.unread_msg_red, "field 'mUnreadMsgRed'", TextView.class);
    // Both avatar_container and relave_group must be RelativeLayouts in the layout, or the typed
    // lookup fails.
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'mAvatarContainer'", RelativeLayout.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mMentioned = Utils.findRequiredViewAsType(source, R.id.mentioned, "field 'mMentioned'", TextView.class);
    target.mTextGroupDesc = Utils.findRequiredViewAsType(source, R.id.text_group_desc, "field 'mTextGroupDesc'", TextView.class);
    target.mImageNotify = Utils.findRequiredViewAsType(source, R.id.image_notify, "field 'mImageNotify'", ImageView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mImageAct = Utils.findRequiredViewAsType(source, R.id.image_act, "field 'mImageAct'", ImageView.class);
    target.mRelaveGroup = Utils.findRequiredViewAsType(source, R.id.relave_group, "field 'mRelaveGroup'", RelativeLayout.class);
    // view_shot and view_long are fetched as plain Views because the adapter only toggles their
    // visibility.
    target.mViewShot = Utils.findRequiredView(source, R.id.view_shot, "field 'mViewShot'");
    target.mViewLong = Utils.findRequiredView(source, R.id.view_long, "field 'mViewLong'");
  }

  public void unbind() {
    MyGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject every later unbind call.
    this.target = null;

    target.mAvatar = null;
    target.mUnreadMsgNumber = null;
    target.mUnreadMsgRed = null;
    target.mAvatarContainer = null;
    target.mTextName = null;
    target.mMentioned = null;
    target.mTextGroupDesc = null;
    target.mImageNotify = null;
    target.mTextTime = null;
    target.mImageAct = null;
    target.mRelaveGroup = null;
    target.mViewShot = null;
    target.mViewLong = null;
  }
}
