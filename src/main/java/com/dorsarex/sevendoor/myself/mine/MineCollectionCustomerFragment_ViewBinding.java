/*
 * Binds the four view fields of MineCollectionCustomerFragment from its inflated layout, and
 * clears them again. The constructor looks each id up with findRequiredViewAsType, which requires
 * that the view is present and of the stated type. unbind drops the target reference first and
 * then nulls each field.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class MineCollectionCustomerFragment_ViewBinding implements Unbinder {
  private MineCollectionCustomerFragment target;

  public MineCollectionCustomerFragment_ViewBinding(MineCollectionCustomerFragment target,
      View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionCustomerFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvEmpty = null;
    target.tvCollection = null;
    target.allEmpty = null;
  }
}
