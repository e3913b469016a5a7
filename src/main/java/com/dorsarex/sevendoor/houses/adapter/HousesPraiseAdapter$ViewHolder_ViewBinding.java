/*
 * Binds a praise row's ViewHolder fields to their views. It finds three views by id when
 * constructed and nulls them on unbind.
 */
package com.dorsarex.sevendoor.houses.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HousesPraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousesPraiseAdapter.ViewHolder target;

  public HousesPraiseAdapter$ViewHolder_ViewBinding(HousesPraiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the row or the view is of
    // another type.
    target.praiseItemIv = Utils.findRequiredViewAsType(source, R.id.praise_item_iv, "field 'praiseItemIv'", ImageView.class);
    target.praiseItemTv = Utils.findRequiredViewAsType(source, R.id.praise_item_tv, "field 'praiseItemTv'", TextView.class);
    target.praiseItemBt = Utils.findRequiredViewAsType(source, R.id.praise_item_bt, "field 'praiseItemBt'", TextView.class);
  }

  @Override
  public void unbind() {
    HousesPraiseAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.praiseItemIv = null;
    target.praiseItemTv = null;
    target.praiseItemBt = null;
  }
}
