/*
 * Binds the start image and exit icon of an ImageStartActivity from a root view, by default the
 * window's decor view, and sets them back to null on unbind. Each lookup throws if its id is
 * missing or the view has another type.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ImageStartActivity_ViewBinding implements Unbinder {
  private ImageStartActivity target;

  public ImageStartActivity_ViewBinding(ImageStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageStartActivity_ViewBinding(ImageStartActivity target, View source) {
    this.target = target;

    target.startBig = Utils.findRequiredViewAsType(source, R.id.start_big, "field 'startBig'", ImageView.class);
    target.exitImg = Utils.findRequiredViewAsType(source, R.id.exit_img, "field 'exitImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageStartActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startBig = null;
    target.exitImg = null;
  }
}
