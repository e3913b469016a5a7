/*
 * Wires a NearItem.ViewHolder to its inflated row: the constructor looks up the horizontal list
 * and the "more" container by id and assigns them to the holder's fields, and unbind clears them
 * again.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.MaxHorizontalRecyclerView;

public class NearItem$ViewHolder_ViewBinding implements Unbinder {
  private NearItem.ViewHolder target;

  public NearItem$ViewHolder_ViewBinding(NearItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.nearRecycleview = Utils.findRequiredViewAsType(source, R.id.near_recycleview, "field 'nearRecycleview'", MaxHorizontalRecyclerView.class);
    target.nearMore = Utils.findRequiredViewAsType(source, R.id.near_more, "field 'nearMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearItem.ViewHolder target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearRecycleview = null;
    target.nearMore = null;
  }
}
