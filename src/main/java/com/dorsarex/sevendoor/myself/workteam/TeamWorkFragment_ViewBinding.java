/*
 * Copies views found under a caller-supplied root into the fields of a TeamWorkFragment and later
 * clears them. Each lookup is by id and checks the view's type before storing it. unbind drops the
 * stored target first and then nulls the fields, so the bindings can be cleared only once.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.imageselector.view.SquareImageView;
import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TeamWorkFragment_ViewBinding implements Unbinder {
  private TeamWorkFragment target;

  @UiThread
  public TeamWorkFragment_ViewBinding(TeamWorkFragment target, View source) {
    this.target = target;

    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", SquareImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvPermissionTransfer = Utils.findRequiredViewAsType(source, R.id.tv_permission_transfer, "field 'tvPermissionTransfer'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAddBroker = Utils.findRequiredViewAsType(source, R.id.tv_add_broker, "field 'tvAddBroker'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The search area is bound as an AutoRelativeLayout, and a view of another type under that id
    // makes this lookup throw.
    target.allSreach = Utils.findRequiredViewAsType(source, R.id.all_sreach, "field 'allSreach'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamWorkFragment target = this.target;
    // A repeated unbind call fails here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivHeader = null;
    target.tvName = null;
    target.tvObject = null;
    target.tvPermissionTransfer = null;
    target.tvCount = null;
    target.tvAddBroker = null;
    target.rvList = null;
    target.allSreach = null;
  }
}
