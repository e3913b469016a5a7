/*
 * Assigns the fragment's four bound view fields from views found by id under the inflated root,
 * and sets them back to null on unbind. The fragment gets this object from ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class MineCollectionActiveFragment_ViewBinding implements Unbinder {
  private MineCollectionActiveFragment target;

  public MineCollectionActiveFragment_ViewBinding(MineCollectionActiveFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionActiveFragment target = this.target;
    // A second unbind call throws. Clearing target first means the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvEmpty = null;
    target.tvCollection = null;
    target.allEmpty = null;
  }
}
