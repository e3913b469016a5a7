/*
 * Binds See_CustomerInfoUpdateActivity's tracking-record list, its scroll container and its
 * animation view to the views of a given root, and clears them again on unbind. The first two are
 * looked up by id and cast to ObservableListView and ScrollView; unbind can run only once per
 * binding.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.ObservableListView;

public class See_CustomerInfoUpdateActivity_ViewBinding implements Unbinder {
  private See_CustomerInfoUpdateActivity target;

  public See_CustomerInfoUpdateActivity_ViewBinding(See_CustomerInfoUpdateActivity target) {
    // Without a root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public See_CustomerInfoUpdateActivity_ViewBinding(See_CustomerInfoUpdateActivity target, View source) {
    this.target = target;

    target.mTrackingRecordRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mTrackingRecordRv'", ObservableListView.class);
    target.mStickNavLayout = Utils.findRequiredViewAsType(source, R.id.stick_nav_layout, "field 'mStickNavLayout'", ScrollView.class);
    // This view is taken as a plain View, so no type check or cast is applied.
    target.mInAnimView = Utils.findRequiredView(source, R.id.in_anim_layout, "field 'mInAnimView'");
  }

  @Override
  public void unbind() {
    See_CustomerInfoUpdateActivity target = this.target;
    // Throws if unbind is called again on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrackingRecordRv = null;
    target.mStickNavLayout = null;
    target.mInAnimView = null;
  }
}
