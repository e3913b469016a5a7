/*
 * Connects a GroupChangeAdapter.ViewHolder to the views of one inflated row and later releases
 * them. The constructor looks up each of the twelve row views by id and stores it in the matching
 * holder field. unbind clears those fields and the stored target, so it can succeed only once per
 * binding.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private GroupChangeAdapter.ViewHolder target;

  public GroupChangeAdapter$ViewHolder_ViewBinding(GroupChangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Only the divider is fetched as a plain View; the later lookups also cast to the field's
    // type. Each lookup throws if the id is absent from the row layout, naming the quoted field,
    // so a layout without one of these ids fails as soon as the holder is built.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mCatalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'mCatalog'", TextView.class);
    target.mCheckboxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'mCheckboxSelect'", CheckBox.class);
    target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
    target.mNicknameandphone = Utils.findRequiredViewAsType(source, R.id.nicknameandphone, "field 'mNicknameandphone'", TextView.class);
    target.mTextSgin = Utils.findRequiredViewAsType(source, R.id.text_sgin, "field 'mTextSgin'", TextView.class);
    target.mLinearFriend = Utils.findRequiredViewAsType(source, R.id.linear_friend, "field 'mLinearFriend'", LinearLayout.class);
    target.phoneLinear = Utils.findRequiredViewAsType(source, R.id.phone_linear, "field 'phoneLinear'", LinearLayout.class);
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.text_expired, "field 'textExpired'", TextView.class);
    target.relavePhone = Utils.findRequiredViewAsType(source, R.id.relave_phone, "field 'relavePhone'", RelativeLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call reaches the exception
    // above.
    this.target = null;

    target.mViewLine = null;
    target.mCatalog = null;
    target.mCheckboxSelect = null;
    target.mMyAllyItemIcon = null;
    target.mLevel = null;
    target.mNicknameandphone = null;
    target.mTextSgin = null;
    target.mLinearFriend = null;
    target.phoneLinear = null;
    target.textExpired = null;
    target.relavePhone = null;
    target.messageTv = null;
  }
}
