/*
 * Binds the friend-picker row holder's views by id inside a row and clears them on unbind. Unbind
 * may run once per binding; a repeated call fails because the holder reference is dropped first.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuanziFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuanziFriendAdapter.ViewHolder target;

  public QuanziFriendAdapter$ViewHolder_ViewBinding(QuanziFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The divider is looked up as a plain view with no type check; every other lookup also checks
    // the view's class, and any missing id throws.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mCatalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'mCatalog'", TextView.class);
    target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
    target.mNicknameandphone = Utils.findRequiredViewAsType(source, R.id.nicknameandphone, "field 'mNicknameandphone'", TextView.class);
    target.checkbox_select = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'checkbox_select'", CheckBox.class);
  }

  @Override
  public void unbind() {
    QuanziFriendAdapter.ViewHolder target = this.target;
    // Reaching here twice means the fields were already cleared, so it fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mCatalog = null;
    target.mMyAllyItemIcon = null;
    target.mLevel = null;
    target.mNicknameandphone = null;
    target.checkbox_select = null;
  }
}
