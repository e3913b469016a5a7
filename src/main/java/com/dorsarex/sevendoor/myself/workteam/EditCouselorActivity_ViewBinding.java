/*
 * Fills the activity's annotated view fields by looking up each id under a root view, and clears
 * them again on unbind. The single-argument constructor searches the window's decor view; the
 * two-argument one searches any supplied view. The fields are package-private and this class sits
 * in the same package, which lets it assign them directly.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class EditCouselorActivity_ViewBinding implements Unbinder {
  private EditCouselorActivity target;

  public EditCouselorActivity_ViewBinding(EditCouselorActivity target) {
    // The decor view is the top of the window's hierarchy, so every view of the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public EditCouselorActivity_ViewBinding(EditCouselorActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or of another type, so
    // a layout change shows up here rather than as a later null.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.allStart = Utils.findRequiredViewAsType(source, R.id.all_start, "field 'allStart'", AutoLinearLayout.class);
    target.allEnd = Utils.findRequiredViewAsType(source, R.id.all_end, "field 'allEnd'", AutoLinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditCouselorActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvCustomerCount = null;
    target.tvTransfer = null;
    target.tvDelete = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.gvList = null;
    target.allStart = null;
    target.allEnd = null;
    target.ivHeader = null;
  }
}
