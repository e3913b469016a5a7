/*
 * Looks up the row views of a group-member list item by resource id and stores them on the holder.
 * unbind clears them again, so the holder no longer keeps the row's views.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupAllMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAllMemberAdapter.ViewHolder target;

  public GroupAllMemberAdapter$ViewHolder_ViewBinding(GroupAllMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row
    // layout or points at a view of another type.
    target.mCatalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'mCatalog'", TextView.class);
    target.mCheckboxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'mCheckboxSelect'", CheckBox.class);
    target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
    target.mNicknameandphone = Utils.findRequiredViewAsType(source, R.id.nicknameandphone, "field 'mNicknameandphone'", TextView.class);
    target.mTextSgin = Utils.findRequiredViewAsType(source, R.id.text_sgin, "field 'mTextSgin'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupAllMemberAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCatalog = null;
    target.mCheckboxSelect = null;
    target.mMyAllyItemIcon = null;
    target.mLevel = null;
    target.mNicknameandphone = null;
    target.mTextSgin = null;
  }
}
