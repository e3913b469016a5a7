/*
 * Finds the consultant RecyclerView and its shadow ImageView by id and assigns them to
 * BuildingTwoActivity's fields; by default the lookup searches the activity window's decor view.
 * The activity's initViews dereferences both fields, so binding has to happen before it runs.
 * unbind nulls the fields and throws IllegalStateException if called again.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class BuildingTwoActivity_ViewBinding implements Unbinder {
  private BuildingTwoActivity target;

  public BuildingTwoActivity_ViewBinding(BuildingTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildingTwoActivity_ViewBinding(BuildingTwoActivity target, View source) {
    this.target = target;

    target.mConsultantRV = Utils.findRequiredViewAsType(source, R.id.consultant_recycler_View,
            "field 'mConsultantRV'", RecyclerView.class);
    target.mElevationIv = Utils.findRequiredViewAsType(source, R.id.consultant_elevation_view,
            "field 'mElevationIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuildingTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsultantRV = null;
    target.mElevationIv = null;
  }
}
