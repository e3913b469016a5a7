/*
 * Looks up the large image view and the exit icon of an ImageBigActivity by id, and clears them on
 * unbind. A missing id, or a view of another type, makes the lookup throw and name the field.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ImageBigActivity_ViewBinding implements Unbinder {
  private ImageBigActivity target;

  public ImageBigActivity_ViewBinding(ImageBigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageBigActivity_ViewBinding(ImageBigActivity target, View source) {
    this.target = target;

    target.bannerBig = Utils.findRequiredViewAsType(source, R.id.banner_big, "field 'bannerBig'", ImageView.class);
    target.exitImg = Utils.findRequiredViewAsType(source, R.id.exit_img, "field 'exitImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageBigActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerBig = null;
    target.exitImg = null;
  }
}
