/*
 * Binds the fragment's ally ListView from its inflated layout and clears that field again on
 * unbind. unbind() works only once: the first call drops the target reference, and a second call
 * throws.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class My_Ally_Pager_List_San_ViewBinding implements Unbinder {
  private My_Ally_Pager_List_San target;

  public My_Ally_Pager_List_San_ViewBinding(My_Ally_Pager_List_San target, View source) {
    this.target = target;

    // The layout must contain my_ally_lv as a ListView, or binding throws.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.my_ally_lv, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    My_Ally_Pager_List_San target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
