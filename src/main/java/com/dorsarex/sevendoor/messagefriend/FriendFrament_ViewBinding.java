/*
 * Finds the required list and side bar views in the inflated layout and assigns them to the
 * fragment's fields; unbind sets those fields back to null.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FriendFrament_ViewBinding implements Unbinder {
  private FriendFrament target;

  public FriendFrament_ViewBinding(FriendFrament target, View source) {
    this.target = target;

    target.elvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elvList'", ExpandableListView.class);
    target.sbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'sbBar'", com.dorsarex.sevendoor.home.message.friend.SideBar.class);
  }

  @Override
  public void unbind() {
    FriendFrament target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvList = null;
    target.sbBar = null;
  }
}
