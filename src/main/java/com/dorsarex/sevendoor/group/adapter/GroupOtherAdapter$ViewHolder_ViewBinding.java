/*
 * Looks up the seven views of a GroupOtherAdapter.ViewHolder by id in a group row, checks each
 * view's class, and assigns them to the holder. Unbind clears them again. A second unbind throws,
 * because the target reference is nulled first.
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

public class GroupOtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupOtherAdapter.ViewHolder target;

  public GroupOtherAdapter$ViewHolder_ViewBinding(GroupOtherAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be the CircleImageView from the easeui package, not the hdodenhof class used
    // by the member adapters' holders; a layout that uses the other class fails this type check.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mUnreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'mUnreadMsgNumber'", TextView.class);
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'mAvatarContainer'", RelativeLayout.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextGroupDesc = Utils.findRequiredViewAsType(source, R.id.text_group_desc, "field 'mTextGroupDesc'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mImageAct = Utils.findRequiredViewAsType(source, R.id.image_act, "field 'mImageAct'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupOtherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mUnreadMsgNumber = null;
    target.mAvatarContainer = null;
    target.mTextName = null;
    target.mTextGroupDesc = null;
    target.mTextTime = null;
    target.mImageAct = null;
  }
}
