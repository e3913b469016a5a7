/*
 * Fills the view fields of EditorStartMessageActivity from its layout by resource id and clears
 * them again on unbind. Every lookup is required, so a missing id or a view of another class fails
 * during binding. A second unbind throws because the target is already null.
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

public class EditorStartMessageActivity_ViewBinding implements Unbinder {
  private EditorStartMessageActivity target;

  /**
   * Searches from the window's decor view, so the activity's content has to be set before this
   * runs.
   */
  public EditorStartMessageActivity_ViewBinding(EditorStartMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditorStartMessageActivity_ViewBinding(EditorStartMessageActivity target, View source) {
    this.target = target;

    target.shapeCity = Utils.findRequiredViewAsType(source, R.id.shape_city, "field 'shapeCity'", LinearLayout.class);
    target.cityPromoteYes = Utils.findRequiredViewAsType(source, R.id.city_promote_yes, "field 'cityPromoteYes'", MyGridView.class);
    target.hotGridview = Utils.findRequiredViewAsType(source, R.id.hot_gridview, "field 'hotGridview'", MyGridView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.shadeOrder = Utils.findRequiredViewAsType(source, R.id.shade_order, "field 'shadeOrder'", RecyclerView.class);
    target.sumOrderNo = Utils.findRequiredViewAsType(source, R.id.sum_order_no, "field 'sumOrderNo'", TextView.class);
    target.sumOrder = Utils.findRequiredViewAsType(source, R.id.sum_order, "field 'sumOrder'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Marks the binder cleared before nulling the eight fields, so the activity holds none of
    // these views afterwards.
    EditorStartMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shapeCity = null;
    target.cityPromoteYes = null;
    target.hotGridview = null;
    target.okBtn = null;
    target.shadeOrder = null;
    target.sumOrderNo = null;
    target.sumOrder = null;
    target.order = null;
  }
}
