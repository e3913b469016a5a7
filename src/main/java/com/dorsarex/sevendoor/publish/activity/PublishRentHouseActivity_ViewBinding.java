/*
 * A ButterKnife-style binder that finds the two grid views by id under a root view (the window's
 * decor view by default) and assigns them into the activity's fields. unbind clears those fields
 * and throws if it is called a second time.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;

public class PublishRentHouseActivity_ViewBinding implements Unbinder {
  private PublishRentHouseActivity target;

  public PublishRentHouseActivity_ViewBinding(PublishRentHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishRentHouseActivity_ViewBinding(PublishRentHouseActivity target, View source) {
    this.target = target;

    target.mRoomTypeGV = Utils.findRequiredViewAsType(source, R.id.room_type_gv, "field 'mRoomTypeGV'", CustomGridView.class);
    target.mPhotoGV = Utils.findRequiredViewAsType(source, R.id.photo_grid, "field 'mPhotoGV'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    PublishRentHouseActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomTypeGV = null;
    target.mPhotoGV = null;
  }
}
