/*
 * Connects StartAdvertActivity's eight view fields, including the title label and the start image,
 * to views found by id, and clears them on unbind. The one-argument constructor looks the views up
 * in the activity window's decor view.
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

public class StartAdvertActivity_ViewBinding implements Unbinder {
  private StartAdvertActivity target;

  public StartAdvertActivity_ViewBinding(StartAdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartAdvertActivity_ViewBinding(StartAdvertActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another class, and the error
    // names the field.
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
    StartAdvertActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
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
