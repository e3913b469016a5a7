/*
 * Binds the six row widgets of the ally list adapter's view holder from an inflated row and clears
 * them again. The constructor looks up each view by id and casts it to the holder field's type.
 * unbind() nulls the same fields and works only once, because it drops its own target reference
 * first.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class My_Ally_Pager_List_San$MyTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private My_Ally_Pager_List_San.MyTestAdapter.ViewHolder target;

  public My_Ally_Pager_List_San$MyTestAdapter$ViewHolder_ViewBinding(
      My_Ally_Pager_List_San.MyTestAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks the id or the view
    // has another type, so a layout error shows up at bind time and not as a null field later.
    target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.nickstatus = Utils.findRequiredViewAsType(source, R.id.nickstatus, "field 'nickstatus'", TextView.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
  }

  @Override
  public void unbind() {
    My_Ally_Pager_List_San.MyTestAdapter.ViewHolder target = this.target;
    // A second unbind() call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyAllyItemIcon = null;
    target.mLevel = null;
    target.mNickname = null;
    target.mTime = null;
    target.nickstatus = null;
    target.remind = null;
  }
}
