/*
 * Copies four views of GetPeopleAdvertActivity's layout into its fields by id, failing with an
 * exception naming the field if one is missing or of another class, and unbind nulls them again.
 * The one-argument form searches the window's decor view, so the content must be set first; a
 * second unbind throws.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public class GetPeopleAdvertActivity_ViewBinding implements Unbinder {
  private GetPeopleAdvertActivity target;

  public GetPeopleAdvertActivity_ViewBinding(GetPeopleAdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetPeopleAdvertActivity_ViewBinding(GetPeopleAdvertActivity target, View source) {
    this.target = target;

    target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'mOrderRv'", MaxRecyclerView.class);
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'mHistoryRv'", MaxRecyclerView.class);
    target.sourceType = Utils.findRequiredViewAsType(source, R.id.source_type, "field 'sourceType'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GetPeopleAdvertActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRv = null;
    target.mHistoryRv = null;
    target.sourceType = null;
    target.statusTv = null;
  }
}
