/*
 * Looks up the two @BindView fields of CustomerCountActivity by id under a root view and nulls
 * them on unbind.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CustomerCountActivity_ViewBinding implements Unbinder {
  private CustomerCountActivity target;

  public CustomerCountActivity_ViewBinding(CustomerCountActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCountActivity_ViewBinding(CustomerCountActivity target, View source) {
    this.target = target;

    // Lookups are required and typed, so a missing or wrongly typed view fails at bind time.
    target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'mTotalCountTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    CustomerCountActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalCountTv = null;
    target.mGridView = null;
  }
}
