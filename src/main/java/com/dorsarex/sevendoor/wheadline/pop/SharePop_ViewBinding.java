/*
 * Connects the three bound view fields of SharePop to views in the inflated layout, and clears
 * those fields again on unbind.
 */
package com.dorsarex.sevendoor.wheadline.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class SharePop_ViewBinding implements Unbinder {
  private SharePop target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
   * expected class, naming the field in the message.
   */
  public SharePop_ViewBinding(SharePop target, View source) {
    this.target = target;

    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    target.rvShare2 = Utils.findRequiredViewAsType(source, R.id.rv_share2, "field 'rvShare2'", RecyclerView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    SharePop target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShare = null;
    target.rvShare2 = null;
    target.tvCancle = null;
  }
}
