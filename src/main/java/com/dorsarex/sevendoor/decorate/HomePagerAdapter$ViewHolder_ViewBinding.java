/*
 * Looks up each view of one list row by resource id and stores it in the matching field of
 * HomePagerAdapter.ViewHolder, then clears those fields on unbind. ButterKnife.bind in the
 * holder's constructor creates one of these per inflated row. The constructor fills every field
 * before the adapter touches the holder. unbind may run only once: it clears the target reference,
 * so a second call throws.
 */
package com.dorsarex.sevendoor.decorate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HomePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Row holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomePagerAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
   * from source or the view has a different type. A row layout lacking any of these ids therefore
   * fails when it is bound, not later with a null field.
   */
  public HomePagerAdapter$ViewHolder_ViewBinding(HomePagerAdapter.ViewHolder target, View source) {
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
    // pagerline is declared as a plain View, so only its presence is checked, not its type.
    target.pagerline = Utils.findRequiredView(source, R.id.home_pager_line, "field 'pagerline'");
  }

  @Override
  public void unbind() {
    HomePagerAdapter.ViewHolder target = this.target;
    // Reads the target before clearing it, so the fields below can still be reached after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
