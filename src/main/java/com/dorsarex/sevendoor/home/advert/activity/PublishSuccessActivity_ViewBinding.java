/*
 * Connects PublishSuccessActivity's two button fields to its layout by finding each required view
 * by id and casting it to TextView. unbind sets both fields to null and forgets the activity; a
 * second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    // Without an explicit root, the search covers the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target, View source) {
    this.target = target;

    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", TextView.class);
    target.knowBtn = Utils.findRequiredViewAsType(source, R.id.know_btn, "field 'knowBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishSuccessActivity target = this.target;
    // Guards against unbinding twice, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueBtn = null;
    target.knowBtn = null;
  }
}
