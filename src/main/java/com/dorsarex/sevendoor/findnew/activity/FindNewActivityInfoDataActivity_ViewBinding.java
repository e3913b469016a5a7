/*
 * Binds FindNewActivityInfoDataActivity's four view fields by id, searching the window's decor
 * view unless a root is passed, and sets them back to null in unbind. Three lookups also check the
 * view's type, while mNetWorkErrorView is taken as a plain View. Any missing id throws in the
 * constructor, naming the field.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FindNewActivityInfoDataActivity_ViewBinding implements Unbinder {
  private FindNewActivityInfoDataActivity target;

  public FindNewActivityInfoDataActivity_ViewBinding(FindNewActivityInfoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindNewActivityInfoDataActivity_ViewBinding(FindNewActivityInfoDataActivity target,
      View source) {
    this.target = target;

    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
    target.moreHuodong = Utils.findRequiredViewAsType(source, R.id.more_huodong, "field 'moreHuodong'", ImageView.class);
    target.plLinearlayout = Utils.findRequiredViewAsType(source, R.id.pl_linearlayout, "field 'plLinearlayout'", LinearLayout.class);
    target.mNetWorkErrorView = Utils.findRequiredView(source, R.id.network_error_view, "field 'mNetWorkErrorView'");
  }

  @Override
  public void unbind() {
    FindNewActivityInfoDataActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishEmpty = null;
    target.moreHuodong = null;
    target.plLinearlayout = null;
    target.mNetWorkErrorView = null;
  }
}
