/*
 * Looks up the three views of ComPanyChooseActivity by id, casts them to their field types and
 * assigns them to the activity; unbind nulls those fields again.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ComPanyChooseActivity_ViewBinding implements Unbinder {
  private ComPanyChooseActivity target;

  @UiThread
  public ComPanyChooseActivity_ViewBinding(ComPanyChooseActivity target) {
    // Uses the window's decor view as the root, so this works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComPanyChooseActivity_ViewBinding(ComPanyChooseActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the string names the field in that error.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.nameCompany = Utils.findRequiredViewAsType(source, R.id.name_company, "field 'nameCompany'", TextView.class);
    target.chooseRecycle = Utils.findRequiredViewAsType(source, R.id.choose_recycle, "field 'chooseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComPanyChooseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.nameCompany = null;
    target.chooseRecycle = null;
  }
}
