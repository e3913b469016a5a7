/*
 * Connects the eight views of EditorBannerMessageActivity to its fields by resource id, and sets
 * them back to null in unbind. Each lookup searches the root view and throws if the id is missing
 * or the view has a different class. The target reference is cleared on the first unbind, so any
 * second call throws.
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

public class EditorBannerMessageActivity_ViewBinding implements Unbinder {
  private EditorBannerMessageActivity target;

  public EditorBannerMessageActivity_ViewBinding(EditorBannerMessageActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EditorBannerMessageActivity_ViewBinding(EditorBannerMessageActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when a view is missing.
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.shapeCity = Utils.findRequiredViewAsType(source, R.id.shape_city, "field 'shapeCity'", LinearLayout.class);
    target.cityPromoteYes = Utils.findRequiredViewAsType(source, R.id.city_promote_yes, "field 'cityPromoteYes'", MyGridView.class);
    target.hotGridview = Utils.findRequiredViewAsType(source, R.id.hot_gridview, "field 'hotGridview'", MyGridView.class);
    target.shadeOrder = Utils.findRequiredViewAsType(source, R.id.shade_order, "field 'shadeOrder'", RecyclerView.class);
    target.sumOrder = Utils.findRequiredViewAsType(source, R.id.sum_order, "field 'sumOrder'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", LinearLayout.class);
    target.sumOrderNo = Utils.findRequiredViewAsType(source, R.id.sum_order_no, "field 'sumOrderNo'", TextView.class);
  }

  @Override
  public void unbind() {
    EditorBannerMessageActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okBtn = null;
    target.shapeCity = null;
    target.cityPromoteYes = null;
    target.hotGridview = null;
    target.shadeOrder = null;
    target.sumOrder = null;
    target.order = null;
    target.sumOrderNo = null;
  }
}
