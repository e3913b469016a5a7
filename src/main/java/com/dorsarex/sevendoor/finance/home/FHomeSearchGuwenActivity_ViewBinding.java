/*
 * Binds the search input, the XListView, the cancel button and the empty-state layout of
 * FHomeSearchGuwenActivity into its fields by id. unbind nulls those four fields and can run only
 * once, because it clears its own target first.
 */
package com.dorsarex.sevendoor.finance.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.view.XListView;

public class FHomeSearchGuwenActivity_ViewBinding implements Unbinder {
  private FHomeSearchGuwenActivity target;

  public FHomeSearchGuwenActivity_ViewBinding(FHomeSearchGuwenActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FHomeSearchGuwenActivity_ViewBinding(FHomeSearchGuwenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // name is what its failure message reports.
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", ClearEditText.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'mXListView'", XListView.class);
    target.mSearchCancelBtn = Utils.findRequiredViewAsType(source, R.id.search_cancel_btn, "field 'mSearchCancelBtn'", Button.class);
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FHomeSearchGuwenActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEtInput = null;
    target.mXListView = null;
    target.mSearchCancelBtn = null;
    target.mLinearEmpty = null;
  }
}
