/*
 * Binds the four view fields of MineCollectionBossFragment from the inflated layout, and later
 * clears them. The constructor finds each view by id and checks its type, and the string names the
 * field for a lookup failure. unbind sets the fields and the target to null, so a second unbind
 * throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class MineCollectionBossFragment_ViewBinding implements Unbinder {
  private MineCollectionBossFragment target;

  public MineCollectionBossFragment_ViewBinding(MineCollectionBossFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionBossFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which makes this Unbinder single-use.
    this.target = null;

    target.lvList = null;
    target.tvEmpty = null;
    target.tvCollection = null;
    target.allEmpty = null;
  }
}
