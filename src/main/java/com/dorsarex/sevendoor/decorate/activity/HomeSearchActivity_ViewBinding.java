/*
 * Binds HomeSearchActivity's search field, clear icon, cancel text and result list from its layout
 * into the activity's fields. Each lookup throws if its id is missing or the view has the wrong
 * type. unbind() nulls the four fields again.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    target.indexSearch = Utils.findRequiredViewAsType(source, R.id.index_search, "field 'indexSearch'", EditText.class);
    target.indexX = Utils.findRequiredViewAsType(source, R.id.index_x, "field 'indexX'", ImageView.class);
    target.indexCancel = Utils.findRequiredViewAsType(source, R.id.index_cancel, "field 'indexCancel'", TextView.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.index_xlistview, "field 'mXListView'", XListView.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind() throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexSearch = null;
    target.indexX = null;
    target.indexCancel = null;
    target.mXListView = null;
  }
}
