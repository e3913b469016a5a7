/*
 * Binds HouseDataFragment's six view fields to views found by id in the inflated layout, and
 * clears them again when unbound.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class HouseDataFragment_ViewBinding implements Unbinder {
  private HouseDataFragment target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has another type, so
   * the layout must contain all six views.
   */
  public HouseDataFragment_ViewBinding(HouseDataFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.seven_listview, "field 'mListview'", XListView.class);
    target.mIamgeAdd = Utils.findRequiredViewAsType(source, R.id.iamge_add, "field 'mIamgeAdd'", ImageView.class);
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'mMessageIcon'", ImageView.class);
    target.mMessageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'mMessageInfo'", TextView.class);
    target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", TextView.class);
    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseDataFragment target = this.target;
    // The first unbind clears target, so a second call throws; the fragment unbinds once in each
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the fragment's late network callback detect a destroyed view
    // through mListview.
    target.mListview = null;
    target.mIamgeAdd = null;
    target.mMessageIcon = null;
    target.mMessageInfo = null;
    target.mPublishBtn = null;
    target.mPublishEmpty = null;
  }
}
