/*
 * Connects MapActivity's ten annotated view fields to views found by id under a root view, and
 * nulls them again on unbind(). The default constructor searches the window's decor view. Every
 * lookup is required and type-checked, so a missing id or a view of the wrong class aborts the
 * binding. unbind() works once: it clears the stored target first and throws IllegalStateException
 * on a second call.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() treats null as proof that the bindings were already cleared.
   */
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    // The lookup order differs from the field declarations but has no effect, because each lookup
    // is independent.
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.ivNoCheck = Utils.findRequiredViewAsType(source, R.id.iv_no_check, "field 'ivNoCheck'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    target.rlNoNormal = Utils.findRequiredViewAsType(source, R.id.rl_no_normal, "field 'rlNoNormal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor filled, so the views can no longer be reached
    // through the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.share = null;
    target.tvPublish = null;
    target.tvNoAddress = null;
    target.ivNoCheck = null;
    target.tvAddress = null;
    target.ivCheck = null;
    target.rlNormal = null;
    target.rlNoNormal = null;
  }
}
