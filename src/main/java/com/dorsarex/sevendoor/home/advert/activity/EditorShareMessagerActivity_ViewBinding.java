/*
 * Connects the activity's view fields to the views in its layout, ButterKnife style. The
 * constructor looks up each id in the given root view, or in the window's decor view, and
 * findRequiredViewAsType fails at once if a view is absent or has the wrong type. unbind nulls
 * every field and drops the target, so a second unbind throws IllegalStateException. The
 * activity's onDestroy calls unbind through its unbinder field.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public class EditorShareMessagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; it becomes null after unbind, which is how repeated unbinding
   * is detected.
   */
  private EditorShareMessagerActivity target;

  public EditorShareMessagerActivity_ViewBinding(EditorShareMessagerActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditorShareMessagerActivity_ViewBinding(EditorShareMessagerActivity target, View source) {
    this.target = target;

    target.shapeCityName = Utils.findRequiredViewAsType(source, R.id.shape_city_name, "field 'shapeCityName'", TextView.class);
    target.shapeCity = Utils.findRequiredViewAsType(source, R.id.shape_city, "field 'shapeCity'", LinearLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.cityPromoteYes = Utils.findRequiredViewAsType(source, R.id.city_promote_yes, "field 'cityPromoteYes'", MyGridView.class);
    target.shapeTime = Utils.findRequiredViewAsType(source, R.id.shape_time, "field 'shapeTime'", EditText.class);
    target.shapeMoney = Utils.findRequiredViewAsType(source, R.id.shape_money, "field 'shapeMoney'", EditText.class);
    target.shapeTopMy = Utils.findRequiredViewAsType(source, R.id.shape_top_my, "field 'shapeTopMy'", TextView.class);
    target.shapeToptopMy = Utils.findRequiredViewAsType(source, R.id.shape_toptop_my, "field 'shapeToptopMy'", TextView.class);
    target.shadeCommission = Utils.findRequiredViewAsType(source, R.id.shade_commission, "field 'shadeCommission'", TextView.class);
    target.shadeOrder = Utils.findRequiredViewAsType(source, R.id.shade_order, "field 'shadeOrder'", MaxRecyclerView.class);
    target.sumOrder = Utils.findRequiredViewAsType(source, R.id.sum_order, "field 'sumOrder'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditorShareMessagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shapeCityName = null;
    target.shapeCity = null;
    target.okBtn = null;
    target.cityPromoteYes = null;
    target.shapeTime = null;
    target.shapeMoney = null;
    target.shapeTopMy = null;
    target.shapeToptopMy = null;
    target.shadeCommission = null;
    target.shadeOrder = null;
    target.sumOrder = null;
    target.order = null;
  }
}
