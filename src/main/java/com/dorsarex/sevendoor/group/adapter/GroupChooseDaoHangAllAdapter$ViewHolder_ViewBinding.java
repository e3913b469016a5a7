/*
 * Fills the single text field of a GroupChooseDaoHangAllAdapter.ViewHolder from a row view by id
 * and clears it on unbind; a second unbind throws because the stored target is already null.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class GroupChooseDaoHangAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupChooseDaoHangAllAdapter.ViewHolder target;

  public GroupChooseDaoHangAllAdapter$ViewHolder_ViewBinding(
      GroupChooseDaoHangAllAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no text_tag view or it is not a TextView.
    target.mTextTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'mTextTag'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChooseDaoHangAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTag = null;
  }
}
