/*
 * Copies eight views from a layout into the matching fields of a HomeAdvertActivity, and later
 * sets those fields back to null. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches any given root. Each lookup throws if its id is
 * absent from that root or if the view has a different type, and the quoted field name identifies
 * which lookup failed.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.MaxGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public class HomeAdvertActivity_ViewBinding implements Unbinder {
  private HomeAdvertActivity target;

  public HomeAdvertActivity_ViewBinding(HomeAdvertActivity target) {
    // Delegates so that both constructors share the same lookups; the decor view holds the
    // window's whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public HomeAdvertActivity_ViewBinding(HomeAdvertActivity target, View source) {
    this.target = target;

    target.mCityPeopleRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'mCityPeopleRv'", MaxGridView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'mOrderRv'", MaxRecyclerView.class);
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'mHistoryRv'", MaxRecyclerView.class);
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.title_label_tv, "field 'mTitleLabel'", TextView.class);
    target.mStartImg = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'mStartImg'", ImageView.class);
    target.mObjTypeTv = Utils.findRequiredViewAsType(source, R.id.obj_type_tv, "field 'mObjTypeTv'", TextView.class);
    target.mObjTypeValueTv = Utils.findRequiredViewAsType(source, R.id.obj_type_value_tv, "field 'mObjTypeValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdvertActivity target = this.target;
    // Because target is cleared first, unbind works only once: a second call finds null and throws
    // rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityPeopleRv = null;
    target.statusTv = null;
    target.mOrderRv = null;
    target.mHistoryRv = null;
    target.mTitleLabel = null;
    target.mStartImg = null;
    target.mObjTypeTv = null;
    target.mObjTypeValueTv = null;
  }
}
