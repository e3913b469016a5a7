/*
 * Fills the four view fields of GroupFragment from the inflated layout by id and clears them on
 * unbind; GroupFragment gets this binding from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.dorsarex.sevendoor.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.SevenListView;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  public GroupFragment_ViewBinding(GroupFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", XListView.class);
    target.mSevenListview = Utils.findRequiredViewAsType(source, R.id.seven_listview, "field 'mSevenListview'", SevenListView.class);
    target.mAllEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'mAllEmpty'", AutoLinearLayout.class);
    target.mTextNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'mTextNo'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupFragment target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mSevenListview = null;
    target.mAllEmpty = null;
    target.mTextNo = null;
  }
}
