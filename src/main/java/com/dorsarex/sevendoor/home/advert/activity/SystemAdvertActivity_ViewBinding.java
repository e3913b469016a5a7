/*
 * Assigns the six @BindView fields of SystemAdvertActivity by looking up their ids under a root
 * view, and sets them back to null on unbind.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public class SystemAdvertActivity_ViewBinding implements Unbinder {
  private SystemAdvertActivity target;

  public SystemAdvertActivity_ViewBinding(SystemAdvertActivity target) {
    // Uses the window's decor view as the search root, so it works only after the activity's
    // content has been added.
    this(target, target.getWindow().getDecorView());
  }

  public SystemAdvertActivity_ViewBinding(SystemAdvertActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.mCityPeopleRv = Utils.findRequiredViewAsType(source, R.id.city_people_rv, "field 'mCityPeopleRv'", MaxRecyclerView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'mOrderRv'", MaxRecyclerView.class);
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'mHistoryRv'", MaxRecyclerView.class);
    target.mObjTypeTv = Utils.findRequiredViewAsType(source, R.id.obj_type_tv, "field 'mObjTypeTv'", TextView.class);
    target.mObjTypeValueTv = Utils.findRequiredViewAsType(source, R.id.obj_type_value_tv, "field 'mObjTypeValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemAdvertActivity target = this.target;
    // Unbinding works only once; a second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityPeopleRv = null;
    target.statusTv = null;
    target.mOrderRv = null;
    target.mHistoryRv = null;
    target.mObjTypeTv = null;
    target.mObjTypeValueTv = null;
  }
}
