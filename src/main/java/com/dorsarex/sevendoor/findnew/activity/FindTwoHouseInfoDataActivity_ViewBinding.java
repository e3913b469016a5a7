/*
 * Binds four views of FindTwoHouseInfoDataActivity onto its fields and clears them in unbind.
 * Without a source view, lookup starts at the window's decor view.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FindTwoHouseInfoDataActivity_ViewBinding implements Unbinder {
  private FindTwoHouseInfoDataActivity target;

  public FindTwoHouseInfoDataActivity_ViewBinding(FindTwoHouseInfoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindTwoHouseInfoDataActivity_ViewBinding(FindTwoHouseInfoDataActivity target,
      View source) {
    this.target = target;

    // Throws when a view is absent or not the requested class; the quoted field name appears in
    // the error.
    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
    target.moreZufang = Utils.findRequiredViewAsType(source, R.id.more_zufang, "field 'moreZufang'", ImageView.class);
    target.plLinearlayout = Utils.findRequiredViewAsType(source, R.id.pl_linearlayout, "field 'plLinearlayout'", LinearLayout.class);
    // The network error view is bound as a plain View with no type cast, so any view class at that
    // id is accepted.
    target.mNetWorkErrorView = Utils.findRequiredView(source, R.id.network_error_view, "field 'mNetWorkErrorView'");
  }

  @Override
  public void unbind() {
    FindTwoHouseInfoDataActivity target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishEmpty = null;
    target.moreZufang = null;
    target.plLinearlayout = null;
    target.mNetWorkErrorView = null;
  }
}
