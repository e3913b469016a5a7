/*
 * Assigns the four bound view fields of MineCollectionBuildFragment by id and type, throwing if a
 * view is missing or has the wrong class. unbind clears the target reference and then every field.
 * Because the target is already null after the first unbind, a repeated unbind throws
 * IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class MineCollectionBuildFragment_ViewBinding implements Unbinder {
  private MineCollectionBuildFragment target;

  public MineCollectionBuildFragment_ViewBinding(MineCollectionBuildFragment target,
      View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionBuildFragment target = this.target;
    // This guard is what makes a double unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvEmpty = null;
    target.tvCollection = null;
    target.allEmpty = null;
  }
}
