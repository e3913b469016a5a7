/*
 * Binds five views of FHomeSearchClientActivity into its fields by id: the search box, the clear
 * icon, the cancel text, the XListView and the empty-state layout. unbind sets each of these
 * fields back to null and refuses to run a second time.
 */
package com.dorsarex.sevendoor.finance.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class FHomeSearchClientActivity_ViewBinding implements Unbinder {
  private FHomeSearchClientActivity target;

  public FHomeSearchClientActivity_ViewBinding(FHomeSearchClientActivity target) {
    // Looks the views up under the window's decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FHomeSearchClientActivity_ViewBinding(FHomeSearchClientActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view's type does not match. The
    // quoted name identifies the field in that failure.
    target.indexSearch = Utils.findRequiredViewAsType(source, R.id.index_search, "field 'indexSearch'", EditText.class);
    target.indexX = Utils.findRequiredViewAsType(source, R.id.index_x, "field 'indexX'", ImageView.class);
    target.indexCancel = Utils.findRequiredViewAsType(source, R.id.index_cancel, "field 'indexCancel'", TextView.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.index_xlistview, "field 'mXListView'", XListView.class);
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FHomeSearchClientActivity target = this.target;
    // The first unbind clears target, so any repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexSearch = null;
    target.indexX = null;
    target.indexCancel = null;
    target.mXListView = null;
    target.mLinearEmpty = null;
  }
}
