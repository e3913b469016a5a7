/*
 * Fills the view fields of a TongxunluAdapter.ViewHolder from one inflated list row and later
 * clears them. The constructor does every lookup at once against the given source view, and unbind
 * undoes them; the holder's fields stay set until unbind is called.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class TongxunluAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TongxunluAdapter.ViewHolder target;

  public TongxunluAdapter$ViewHolder_ViewBinding(TongxunluAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helpers, which throw if the id is absent from
    // the row layout. The quoted field name only labels that error, and the typed variant also
    // casts the view to the given widget class.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvLvItemTag = Utils.findRequiredViewAsType(source, R.id.tv_lv_item_tag, "field 'mTvLvItemTag'", TextView.class);
    target.mCheckboxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'mCheckboxSelect'", CheckBox.class);
    target.mTvLvItemName = Utils.findRequiredViewAsType(source, R.id.tv_lv_item_name, "field 'mTvLvItemName'", TextView.class);
    target.mTvLvItemPhone = Utils.findRequiredViewAsType(source, R.id.tv_lv_item_phone, "field 'mTvLvItemPhone'", TextView.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", TextView.class);
    target.mHadregister = Utils.findRequiredViewAsType(source, R.id.hadregister, "field 'mHadregister'", TextView.class);
    target.mLinearFriend = Utils.findRequiredViewAsType(source, R.id.linear_friend, "field 'mLinearFriend'", LinearLayout.class);
    target.mXuanzeBtnDis = Utils.findRequiredViewAsType(source, R.id.xuanze_btn_dis, "field 'mXuanzeBtnDis'", ImageView.class);
  }

  @Override
  public void unbind() {
    TongxunluAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mTvLvItemTag = null;
    target.mCheckboxSelect = null;
    target.mTvLvItemName = null;
    target.mTvLvItemPhone = null;
    target.mRegister = null;
    target.mHadregister = null;
    target.mLinearFriend = null;
    target.mXuanzeBtnDis = null;
  }
}
