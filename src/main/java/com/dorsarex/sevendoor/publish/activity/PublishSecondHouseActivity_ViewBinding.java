/*
 * Butter Knife view binding for the activity's two grid fields. The constructor looks up each grid
 * in the source view by id and assigns it into the target's package-visible field. unbind nulls
 * those fields and the target, and a second unbind throws IllegalStateException.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;

public class PublishSecondHouseActivity_ViewBinding implements Unbinder {
  private PublishSecondHouseActivity target;

  public PublishSecondHouseActivity_ViewBinding(PublishSecondHouseActivity target) {
    // The one-argument form uses the window's decor view as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  public PublishSecondHouseActivity_ViewBinding(PublishSecondHouseActivity target, View source) {
    this.target = target;

    target.mHouseTypeGV = Utils.findRequiredViewAsType(source, R.id.house_type_gv, "field 'mHouseTypeGV'", CustomGridView.class);
    target.mPhotoGV = Utils.findRequiredViewAsType(source, R.id.photo_grid, "field 'mPhotoGV'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    PublishSecondHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseTypeGV = null;
    target.mPhotoGV = null;
  }
}
