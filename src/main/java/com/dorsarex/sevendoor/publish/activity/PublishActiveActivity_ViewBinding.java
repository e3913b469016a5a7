/*
 * Binds PublishActiveActivity's grid field by id from a root view and clears it on unbind. The
 * one-argument constructor uses the activity window's decor view as that root. Unbind works once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;

public class PublishActiveActivity_ViewBinding implements Unbinder {
  private PublishActiveActivity target;

  public PublishActiveActivity_ViewBinding(PublishActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActiveActivity_ViewBinding(PublishActiveActivity target, View source) {
    this.target = target;

    target.mActiveGridView = Utils.findRequiredViewAsType(source, R.id.active_grid, "field 'mActiveGridView'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    PublishActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActiveGridView = null;
  }
}
