/*
 * Finds the search box, the list view and the cancel button in a view tree and stores them on a
 * SearchEmployeeActivity. unbind() sets those fields to null again.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.view.XListView;

public class SearchEmployeeActivity_ViewBinding implements Unbinder {
  private SearchEmployeeActivity target;

  public SearchEmployeeActivity_ViewBinding(SearchEmployeeActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public SearchEmployeeActivity_ViewBinding(SearchEmployeeActivity target, View source) {
    this.target = target;

    // Throws an exception that names the field if the id is absent from the layout or the view is
    // not of the requested class.
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", ClearEditText.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'mXListView'", XListView.class);
    target.mSearchCancelBtn = Utils.findRequiredViewAsType(source, R.id.search_cancel_btn, "field 'mSearchCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SearchEmployeeActivity target = this.target;
    // Only the first unbind call works. Any later call throws, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEtInput = null;
    target.mXListView = null;
    target.mSearchCancelBtn = null;
  }
}
