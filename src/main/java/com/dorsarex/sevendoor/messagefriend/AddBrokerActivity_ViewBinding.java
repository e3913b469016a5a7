/*
 * Connects AddBrokerActivity's annotated fields to views found by id under a root view. The
 * constructor fills all seven fields, and unbind sets them back to null. unbind may run only once.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class AddBrokerActivity_ViewBinding implements Unbinder {
  private AddBrokerActivity target;

  public AddBrokerActivity_ViewBinding(AddBrokerActivity target) {
    // With no explicit root, lookups search the window's decor view, so the content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public AddBrokerActivity_ViewBinding(AddBrokerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, so removing any of these
    // ids breaks binding at once, not later when the field is used.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", ListView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
    // The background layout is a plain View field, so it is looked up without a type check.
    target.mBgLayout = Utils.findRequiredView(source, R.id.bg_layout, "field 'mBgLayout'");
  }

  @Override
  public void unbind() {
    AddBrokerActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etKey = null;
    target.tvInviteCode = null;
    target.rlvList = null;
    target.mTvResult = null;
    target.mSearchIvDelete = null;
    target.mBgLayout = null;
  }
}
