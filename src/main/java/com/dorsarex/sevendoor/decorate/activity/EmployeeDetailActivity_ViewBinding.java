/*
 * Binds the five view fields of EmployeeDetailActivity to views found by id under a root view and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required and typed, so a missing id or a view of another class
 * fails during binding. unbind clears the stored target first, so calling it a second time throws
 * instead of clearing twice.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  private EmployeeDetailActivity target;

  public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.tvName = null;
    target.tvCustomerCount = null;
    target.tvTransfer = null;
    target.tvDelete = null;
  }
}
