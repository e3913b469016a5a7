/*
 * Finds the search box in a view tree and stores it on a SearchJoinCompanyActivity. unbind() sets
 * that field back to null.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;

public class SearchJoinCompanyActivity_ViewBinding implements Unbinder {
  private SearchJoinCompanyActivity target;

  public SearchJoinCompanyActivity_ViewBinding(SearchJoinCompanyActivity target) {
    // Uses the decor view as the search root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchJoinCompanyActivity_ViewBinding(SearchJoinCompanyActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the layout or the view is not
    // a ClearEditText.
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    SearchJoinCompanyActivity target = this.target;
    // Only one unbind call works. A repeated call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEtInput = null;
  }
}
