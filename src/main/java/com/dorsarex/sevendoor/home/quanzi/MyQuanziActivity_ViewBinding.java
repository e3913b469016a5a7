/*
 * Binds MyQuanziActivity's ListView and back ImageView in ButterKnife's Unbinder form. The
 * one-argument constructor searches the window's decor view, and each lookup fails on a missing or
 * wrongly typed view. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyQuanziActivity_ViewBinding implements Unbinder {
  private MyQuanziActivity target;

  public MyQuanziActivity_ViewBinding(MyQuanziActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuanziActivity_ViewBinding(MyQuanziActivity target, View source) {
    this.target = target;

    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ListView.class);
    target.message_list_goBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'message_list_goBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQuanziActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record = null;
    target.message_list_goBack = null;
  }
}
