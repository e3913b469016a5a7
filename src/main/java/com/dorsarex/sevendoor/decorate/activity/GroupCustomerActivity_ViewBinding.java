/*
 * Looks up GroupCustomerActivity's list view by id under a root view, defaulting to the window's
 * decor view, and clears it on unbind; a missing or wrongly typed view fails at bind time, and a
 * second unbind throws.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class GroupCustomerActivity_ViewBinding implements Unbinder {
  private GroupCustomerActivity target;

  public GroupCustomerActivity_ViewBinding(GroupCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupCustomerActivity_ViewBinding(GroupCustomerActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'listview'", XListView.class);
  }

  @Override
  public void unbind() {
    GroupCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
