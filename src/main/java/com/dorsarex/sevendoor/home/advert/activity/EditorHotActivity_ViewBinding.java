/*
 * Binds the hot-advert screen's views by id into the activity's fields and clears them again on
 * unbind. Each lookup is required, so a missing view or a view of the wrong type fails at bind
 * time, naming the field.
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

public class EditorHotActivity_ViewBinding implements Unbinder {
  private EditorHotActivity target;

  public EditorHotActivity_ViewBinding(EditorHotActivity target) {
    // Without a given view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditorHotActivity_ViewBinding(EditorHotActivity target, View source) {
    this.target = target;

    // Each field name in the messages identifies which binding failed.
    target.editorCheckShText = Utils.findRequiredViewAsType(source, R.id.editor_check_sh_text, "field 'editorCheckShText'", TextView.class);
    target.editorCheckSh = Utils.findRequiredViewAsType(source, R.id.editor_check_sh, "field 'editorCheckSh'", LinearLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.editorProject = Utils.findRequiredViewAsType(source, R.id.editor_project, "field 'editorProject'", LinearLayout.class);
    target.systemCity = Utils.findRequiredViewAsType(source, R.id.system_city, "field 'systemCity'", LinearLayout.class);
    target.cityPromoteYes = Utils.findRequiredViewAsType(source, R.id.city_promote_yes, "field 'cityPromoteYes'", MyGridView.class);
    target.hotRecycleview = Utils.findRequiredViewAsType(source, R.id.hot_gridview, "field 'hotRecycleview'", MyGridView.class);
    target.shadeOrder = Utils.findRequiredViewAsType(source, R.id.shade_order, "field 'shadeOrder'", RecyclerView.class);
    target.sumOrderNo = Utils.findRequiredViewAsType(source, R.id.sum_order_no, "field 'sumOrderNo'", TextView.class);
    target.sumOrder = Utils.findRequiredViewAsType(source, R.id.sum_order, "field 'sumOrder'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditorHotActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.editorCheckShText = null;
    target.editorCheckSh = null;
    target.okBtn = null;
    target.editorProject = null;
    target.systemCity = null;
    target.cityPromoteYes = null;
    target.hotRecycleview = null;
    target.shadeOrder = null;
    target.sumOrderNo = null;
    target.sumOrder = null;
    target.order = null;
  }
}
