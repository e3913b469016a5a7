/*
 * Connects MineCollectionRentHouseFragment's four view fields to views in the inflated layout, and
 * later clears them. The constructor looks up each required view by id and expected type. unbind
 * nulls the fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class MineCollectionRentHouseFragment_ViewBinding implements Unbinder {
  private MineCollectionRentHouseFragment target;

  @UiThread
  public MineCollectionRentHouseFragment_ViewBinding(MineCollectionRentHouseFragment target,
      View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionRentHouseFragment target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here instead of quietly
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvEmpty = null;
    target.tvCollection = null;
    target.allEmpty = null;
  }
}
