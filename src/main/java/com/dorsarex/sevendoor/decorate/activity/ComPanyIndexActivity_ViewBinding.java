/*
 * Looks up the five views of ComPanyIndexActivity by id, including the XListView, casts each to
 * its field type and assigns it; unbind clears them all.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class ComPanyIndexActivity_ViewBinding implements Unbinder {
  private ComPanyIndexActivity target;

  @UiThread
  public ComPanyIndexActivity_ViewBinding(ComPanyIndexActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComPanyIndexActivity_ViewBinding(ComPanyIndexActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the string names the field in that error.
    target.indexSearch = Utils.findRequiredViewAsType(source, R.id.index_search, "field 'indexSearch'", EditText.class);
    target.indexX = Utils.findRequiredViewAsType(source, R.id.index_x, "field 'indexX'", ImageView.class);
    target.indexCancel = Utils.findRequiredViewAsType(source, R.id.index_cancel, "field 'indexCancel'", TextView.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.index_xlistview, "field 'mXListView'", XListView.class);
    target.indexButton = Utils.findRequiredViewAsType(source, R.id.index_button, "field 'indexButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComPanyIndexActivity target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so later calls fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexSearch = null;
    target.indexX = null;
    target.indexCancel = null;
    target.mXListView = null;
    target.indexButton = null;
  }
}
