/*
 * Looks up BuildingAdapter.ViewHolder's five fields by id inside a row view and assigns them. It
 * throws at bind time if an id is missing or the view has another type. unbind nulls the fields
 * and drops the holder reference, and a second unbind throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class BuildingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuildingAdapter.ViewHolder target;

  public BuildingAdapter$ViewHolder_ViewBinding(BuildingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCbBuilding = Utils.findRequiredViewAsType(source, R.id.cb_building, "field 'mCbBuilding'", CheckBox.class);
    target.mTvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'mTvBuildingName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'mRlWhole'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuildingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbBuilding = null;
    target.mTvBuildingName = null;
    target.mTvCount = null;
    target.mTvStatus = null;
    target.mRlWhole = null;
  }
}
