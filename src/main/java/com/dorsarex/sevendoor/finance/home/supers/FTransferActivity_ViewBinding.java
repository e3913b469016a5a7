/*
 * Connects the activity's 18 annotated view fields to their views by looking each id up in a root
 * view, and clears them again on unbind. A binding serves one activity and one root and can be
 * unbound only once.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.imageselector.view.SquareImageView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Set by the constructor and cleared by unbind; null means the bindings are already released.
 */
public class FTransferActivity_ViewBinding implements Unbinder {
  private FTransferActivity target;

  /**
   * Uses the activity window's decor view as the root, so setContentView must already have run.
   */
  public FTransferActivity_ViewBinding(FTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with a message naming the field if the id is missing from the root or the
   * view has a different type.
   */
  public FTransferActivity_ViewBinding(FTransferActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTransferAll = Utils.findRequiredViewAsType(source, R.id.tv_transfer_all, "field 'tvTransferAll'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SquareImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.otherIvHeader = Utils.findRequiredViewAsType(source, R.id.other_iv_header, "field 'otherIvHeader'", SquareImageView.class);
    target.otherTvName = Utils.findRequiredViewAsType(source, R.id.other_tv_name, "field 'otherTvName'", TextView.class);
    target.otherTvCustomerCount = Utils.findRequiredViewAsType(source, R.id.other_tv_customer_count, "field 'otherTvCustomerCount'", TextView.class);
    target.allOther = Utils.findRequiredViewAsType(source, R.id.all_other, "field 'allOther'", AutoLinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.tvNoCustom = Utils.findRequiredViewAsType(source, R.id.tv_no_custom, "field 'tvNoCustom'", TextView.class);
    target.cbBox = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cbBox'", CheckBox.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.allBox = Utils.findRequiredViewAsType(source, R.id.all_box, "field 'allBox'", AutoLinearLayout.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", AutoRelativeLayout.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    FTransferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTransferAll = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvCustomerCount = null;
    target.ivSelect = null;
    target.otherIvHeader = null;
    target.otherTvName = null;
    target.otherTvCustomerCount = null;
    target.allOther = null;
    target.lvList = null;
    target.tvNoCustom = null;
    target.cbBox = null;
    target.tvCount = null;
    target.allBox = null;
    target.tvTransfer = null;
    target.rlBg = null;
  }
}
