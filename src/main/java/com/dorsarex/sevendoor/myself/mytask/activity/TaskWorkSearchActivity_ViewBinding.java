/*
 * Assigns TaskWorkSearchActivity's four view fields from a root view by id, and unbind nulls them
 * again. Unbinding a second time throws.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TaskWorkSearchActivity_ViewBinding implements Unbinder {
  private TaskWorkSearchActivity target;

  public TaskWorkSearchActivity_ViewBinding(TaskWorkSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public TaskWorkSearchActivity_ViewBinding(TaskWorkSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the expected type,
    // naming the field in the error.
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
    target.mAllEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'mAllEmpty'", AutoLinearLayout.class);
    target.mLinearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskWorkSearchActivity target = this.target;
    // target is cleared before the fields, which makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEtInput = null;
    target.mLvList = null;
    target.mAllEmpty = null;
    target.mLinearSearch = null;
  }
}
