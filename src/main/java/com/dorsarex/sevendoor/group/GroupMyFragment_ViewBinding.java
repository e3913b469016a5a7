package com.dorsarex.sevendoor.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.SevenListView;
import com.zhy.autolayout.AutoLinearLayout;

public class GroupMyFragment_ViewBinding implements Unbinder {
  private GroupMyFragment target;

  public GroupMyFragment_ViewBinding(GroupMyFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.seven_listview, "field 'mListview'", SevenListView.class);
    target.mAllEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'mAllEmpty'", AutoLinearLayout.class);
    target.mTextNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'mTextNo'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mAllEmpty = null;
    target.mTextNo = null;
  }
}
