/*
 * Looks up each of the five views that a GroupMemberAdapter.ViewHolder needs, by resource id in a
 * row view, and assigns them to the holder's fields. Unbind later clears them again. The
 * constructor does every lookup at once and fails if a required view is absent or has the wrong
 * class. Unbind can run only once, because it nulls its target reference before clearing the
 * fields.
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

public class GroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.ViewHolder target;

  public GroupMemberAdapter$ViewHolder_ViewBinding(GroupMemberAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    // The quoted field name is passed as the description used in the error raised when the id is
    // missing from the row or the view has another class.
    target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
    target.mMyGroupChange = Utils.findRequiredViewAsType(source, R.id.my_group_change, "field 'mMyGroupChange'", ImageView.class);
    target.mCheckboxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'mCheckboxSelect'", CheckBox.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyAllyItemIcon = null;
    target.mMyGroupChange = null;
    target.mCheckboxSelect = null;
    target.mLevel = null;
    target.mTextName = null;
  }
}
