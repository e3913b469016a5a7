/*
 * Binds the city grid, the status text and the order and history lists of a HotAdvertActivity by
 * id, and nulls them on unbind. A lookup throws when an id is missing from the search root or the
 * view has another type. The one-argument constructor searches the window's decor view.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.MaxGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public class HotAdvertActivity_ViewBinding implements Unbinder {
  private HotAdvertActivity target;

  public HotAdvertActivity_ViewBinding(HotAdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotAdvertActivity_ViewBinding(HotAdvertActivity target, View source) {
    this.target = target;

    target.mCityPeopleRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'mCityPeopleRv'", MaxGridView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'mOrderRv'", MaxRecyclerView.class);
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'mHistoryRv'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    HotAdvertActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityPeopleRv = null;
    target.statusTv = null;
    target.mOrderRv = null;
    target.mHistoryRv = null;
  }
}
