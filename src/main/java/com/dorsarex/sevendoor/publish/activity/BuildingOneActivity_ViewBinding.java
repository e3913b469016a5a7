/*
 * Looks up four required CustomGridView views by id in a source view and stores them in the fields
 * of BuildingOneActivity, then nulls those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. The binder holds a single target, so unbind can run
 * once; a second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;

public class BuildingOneActivity_ViewBinding implements Unbinder {
  private BuildingOneActivity target;

  public BuildingOneActivity_ViewBinding(BuildingOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildingOneActivity_ViewBinding(BuildingOneActivity target, View source) {
    this.target = target;

    // Each lookup carries a field description, which Butter Knife's required-view lookup puts in
    // its error when the id is missing or has another type.
    target.mBuildingTypeGV = Utils.findRequiredViewAsType(source, R.id
            .building_type_gv, "field 'mBuildingTypeGV'", CustomGridView.class);
    target.mHouseGridView = Utils.findRequiredViewAsType(source, R.id.house_grid,
            "field 'mHouseGridView'", CustomGridView.class);
    target.mDoorModelGV = Utils.findRequiredViewAsType(source, R.id
            .door_model_grid, "field 'mDoorModelGV'", CustomGridView.class);
    target.mCertificateGv = Utils.findRequiredViewAsType(source, R.id
            .certificate_gv, "field 'mCertificateGv'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    BuildingOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mBuildingTypeGV = null;
    target.mHouseGridView = null;
    target.mDoorModelGV = null;
    target.mCertificateGv = null;
  }
}
