/*
 * Looks up a HouseFragment's list view and empty-state image in its root view and nulls both again
 * on unbind.
 */
package com.dorsarex.sevendoor.onedoor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  public HouseFragment_ViewBinding(HouseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.xlistview_recommended, "field 'mListview'", XListView.class);
    target.mNotDataIv = Utils.findRequiredViewAsType(source, R.id.not_data_iv, "field 'mNotDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mNotDataIv = null;
  }
}
