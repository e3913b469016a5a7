/*
 * Copies views from a layout into the fields of a TeamWokerActivity and later clears them. The
 * constructor looks up each required view by id under a root view, checks its type and stores it.
 * unbind drops the stored target first and then nulls every bound field, so each binding can be
 * cleared only once.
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

public class TeamWokerActivity_ViewBinding implements Unbinder {
  private TeamWokerActivity target;

  @UiThread
  public TeamWokerActivity_ViewBinding(TeamWokerActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamWokerActivity_ViewBinding(TeamWokerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is what appears in that error.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", SquareImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvPermissionTransfer = Utils.findRequiredViewAsType(source, R.id.tv_permission_transfer, "field 'tvPermissionTransfer'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAddBroker = Utils.findRequiredViewAsType(source, R.id.tv_add_broker, "field 'tvAddBroker'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamWokerActivity target = this.target;
    // A second unbind call finds the target already null and fails here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvObject = null;
    target.tvPermissionTransfer = null;
    target.tvCount = null;
    target.tvAddBroker = null;
    target.rvList = null;
  }
}
