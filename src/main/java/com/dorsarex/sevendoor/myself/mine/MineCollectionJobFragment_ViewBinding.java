/*
 * Binds the four view fields of MineCollectionJobFragment from its layout and later clears them.
 * Each field is looked up with findRequiredViewAsType, which requires that the view exists and has
 * the stated type. unbind clears the target reference before nulling the fields.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class MineCollectionJobFragment_ViewBinding implements Unbinder {
  private MineCollectionJobFragment target;

  public MineCollectionJobFragment_ViewBinding(MineCollectionJobFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionJobFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvEmpty = null;
    target.tvCollection = null;
    target.allEmpty = null;
  }
}
