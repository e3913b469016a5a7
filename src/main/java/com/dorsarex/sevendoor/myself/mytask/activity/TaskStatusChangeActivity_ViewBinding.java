/*
 * Fills each view field of TaskStatusChangeActivity by looking up its id under a root view, and
 * unbind sets those fields back to null. The fields stay usable between construction and unbind,
 * and a binding can be cleared only once.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class TaskStatusChangeActivity_ViewBinding implements Unbinder {
  private TaskStatusChangeActivity target;

  public TaskStatusChangeActivity_ViewBinding(TaskStatusChangeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public TaskStatusChangeActivity_ViewBinding(TaskStatusChangeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has a different type. The quoted field
    // name is used in that error message.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.rvNot = Utils.findRequiredViewAsType(source, R.id.rv_not, "field 'rvNot'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    TaskStatusChangeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.rvMine = null;
    target.rvNot = null;
    target.btnSure = null;
  }
}
