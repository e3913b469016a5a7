/*
 * Resolves the eight views of a GroupNewDelMemberAdapter.ViewHolder from a row view by id, stores
 * them in the holder, and clears them on unbind. Seven lookups also check the view's class.
 * mViewLine is taken as a plain View, so any view type with that id is accepted. Unbind throws if
 * called a second time, because it nulls its target first.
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

public class GroupNewDelMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupNewDelMemberAdapter.ViewHolder target;

  public GroupNewDelMemberAdapter$ViewHolder_ViewBinding(GroupNewDelMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCatalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'mCatalog'", TextView.class);
    // The holder field mCkChoose is bound to the checkbox_select id, the same id that
    // GroupMemberAdapter's holder uses for mCheckboxSelect.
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
    GroupNewDelMemberAdapter.ViewHolder target = this.target;
    // The target is null only after an earlier unbind, so this stops the fields from being cleared
    // twice.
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
