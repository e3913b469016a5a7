/*
 * Binds RefundActivity's back button, title and list to layout views by id, and clears them in
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. A missing id or a wrong view type throws, naming the field.
 */
package com.dorsarex.sevendoor.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refundRecycle = Utils.findRequiredViewAsType(source, R.id.refund_recycle, "field 'refundRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.refundRecycle = null;
  }
}
