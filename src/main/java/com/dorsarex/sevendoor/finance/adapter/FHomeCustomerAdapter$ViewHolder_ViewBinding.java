/*
 * Wires a FHomeCustomerAdapter.ViewHolder's fields to the child views of one inflated row and
 * releases them again through ButterKnife's Unbinder interface. The constructor looks up each view
 * by id in the row root and stores it in the matching holder field. unbind clears those same
 * fields and drops the stored target, so it can be called only once per binding.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FHomeCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs and is null afterwards; unbind uses that null to
   * detect a second call.
   */
  private FHomeCustomerAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call fails, naming the quoted field, when the id is missing from
   * the row or the view is of another type, so the row layout must contain every id below.
   */
  public FHomeCustomerAdapter$ViewHolder_ViewBinding(FHomeCustomerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'imageMsg'", ImageView.class);
    target.imagePhone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'imagePhone'", ImageView.class);
    target.textView62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'textView62'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.textView65 = Utils.findRequiredViewAsType(source, R.id.textView65, "field 'textView65'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.changeStatus = Utils.findRequiredViewAsType(source, R.id.change_status, "field 'changeStatus'", Button.class);
    target.textView67 = Utils.findRequiredViewAsType(source, R.id.textView67, "field 'textView67'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.textView70 = Utils.findRequiredViewAsType(source, R.id.textView70, "field 'textView70'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.brokerHeader = Utils.findRequiredViewAsType(source, R.id.broker_header, "field 'brokerHeader'", ImageView.class);
    target.brokerRank = Utils.findRequiredViewAsType(source, R.id.broker_rank, "field 'brokerRank'", ImageView.class);
    target.brokerName = Utils.findRequiredViewAsType(source, R.id.broker_name, "field 'brokerName'", TextView.class);
    target.linearBrokerinfo = Utils.findRequiredViewAsType(source, R.id.linear_brokerinfo, "field 'linearBrokerinfo'", LinearLayout.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    // pagerline is bound as a plain View, so only its presence is required and no type is checked.
    target.pagerline = Utils.findRequiredView(source, R.id.home_pager_line, "field 'pagerline'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the holder's fields can still be cleared after
    // this.target is reset.
    FHomeCustomerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer refers to the
    // row's views.
    target.ivHeader = null;
    target.ivLevel = null;
    target.tvName = null;
    target.imageMsg = null;
    target.imagePhone = null;
    target.textView62 = null;
    target.name = null;
    target.textView65 = null;
    target.projectName = null;
    target.status = null;
    target.changeStatus = null;
    target.textView67 = null;
    target.phone = null;
    target.textView70 = null;
    target.time = null;
    target.brokerHeader = null;
    target.brokerRank = null;
    target.brokerName = null;
    target.linearBrokerinfo = null;
    target.llWhole = null;
    target.pagerline = null;
  }
}
