/*
 * Finds the required list and side bar views in the fragment's layout and assigns them to its
 * fields, then nulls them when unbind is called.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FriendNewFragment_ViewBinding implements Unbinder {
  private FriendNewFragment target;

  public FriendNewFragment_ViewBinding(FriendNewFragment target, View source) {
    this.target = target;

    target.mElvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'mElvList'", ListView.class);
    target.mSbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'mSbBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    FriendNewFragment target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElvList = null;
    target.mSbBar = null;
  }
}
