/*
 * Wires the row views of a member-picking list item into the holder's fields and releases them
 * again. The constructor finds each view in the inflated row by its resource id and stores it on
 * the holder. unbind then clears every field, so the holder no longer keeps the row's views. It
 * can run only once per binding.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupAddMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAddMemberAdapter.ViewHolder target;

  public GroupAddMemberAdapter$ViewHolder_ViewBinding(GroupAddMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the row layout lacks
    // that id or the view has another type, so a layout mismatch shows up when the row is first
    // bound.
    target.mCatalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'mCatalog'", TextView.class);
    target.mCkChoose = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'mCkChoose'", CheckBox.class);
    target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
    target.mNicknameandphone = Utils.findRequiredViewAsType(source, R.id.nicknameandphone, "field 'mNicknameandphone'", TextView.class);
    target.mTextSgin = Utils.findRequiredViewAsType(source, R.id.text_sgin, "field 'mTextSgin'", TextView.class);
    target.mLinearFriend = Utils.findRequiredViewAsType(source, R.id.linear_friend, "field 'mLinearFriend'", LinearLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    GroupAddMemberAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCatalog = null;
    target.mCkChoose = null;
    target.mMyAllyItemIcon = null;
    target.mLevel = null;
    target.mNicknameandphone = null;
    target.mTextSgin = null;
    target.mLinearFriend = null;
    target.mViewLine = null;
  }
}
