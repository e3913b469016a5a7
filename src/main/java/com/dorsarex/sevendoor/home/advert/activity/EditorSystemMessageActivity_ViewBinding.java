/*
 * Connects the activity's annotated view fields to the views in its layout, and unbind drops those
 * links again. ButterKnife's required lookup throws if an id is missing or has the wrong type.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public class EditorSystemMessageActivity_ViewBinding implements Unbinder {
  private EditorSystemMessageActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public EditorSystemMessageActivity_ViewBinding(EditorSystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields directly, which is why they are package-visible in the activity.
   */
  public EditorSystemMessageActivity_ViewBinding(EditorSystemMessageActivity target, View source) {
    this.target = target;

    target.systemCity = Utils.findRequiredViewAsType(source, R.id.system_city, "field 'systemCity'", LinearLayout.class);
    target.cityPromoteYes = Utils.findRequiredViewAsType(source, R.id.city_promote_yes, "field 'cityPromoteYes'", MyGridView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.recyclerCity = Utils.findRequiredViewAsType(source, R.id.recycle_city, "field 'recyclerCity'", MaxRecyclerView.class);
    target.yongjin = Utils.findRequiredViewAsType(source, R.id.yongjin, "field 'yongjin'", TextView.class);
    target.shadeOrder = Utils.findRequiredViewAsType(source, R.id.shade_order, "field 'shadeOrder'", RecyclerView.class);
    target.sumOrder = Utils.findRequiredViewAsType(source, R.id.sum_order, "field 'sumOrder'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditorSystemMessageActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the views are not held after the activity is destroyed.
    target.systemCity = null;
    target.cityPromoteYes = null;
    target.okBtn = null;
    target.recyclerCity = null;
    target.yongjin = null;
    target.shadeOrder = null;
    target.sumOrder = null;
    target.order = null;
  }
}
