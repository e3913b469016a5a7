/*
 * Binds and releases the filter and button views of a PopChoose. The constructor looks each view
 * up in source by id and stores it, cast to its expected type, in the target's field, and unbind
 * sets those fields back to null.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.FilterGroupView;

public class PopChoose_ViewBinding implements Unbinder {
  private PopChoose target;

  /**
   * findRequiredViewAsType throws, naming the field, if an id is absent from source or its view
   * has another type. So a layout missing any of these eight views fails here rather than later.
   */
  public PopChoose_ViewBinding(PopChoose target, View source) {
    this.target = target;

    target.mFgvStatus = Utils.findRequiredViewAsType(source, R.id.fgv_status, "field 'mFgvStatus'", FilterGroupView.class);
    target.mFgvLevel = Utils.findRequiredViewAsType(source, R.id.fgv_level, "field 'mFgvLevel'", FilterGroupView.class);
    target.mFgvMianji = Utils.findRequiredViewAsType(source, R.id.fgv_mianji, "field 'mFgvMianji'", FilterGroupView.class);
    target.mFgvPrice = Utils.findRequiredViewAsType(source, R.id.fgv_price, "field 'mFgvPrice'", FilterGroupView.class);
    target.mFgvTime = Utils.findRequiredViewAsType(source, R.id.fgv_time, "field 'mFgvTime'", FilterGroupView.class);
    target.mFgvAdviser = Utils.findRequiredViewAsType(source, R.id.fgv_adviser, "field 'mFgvAdviser'", FilterGroupView.class);
    target.mTvClearAll = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'mTvClearAll'", Button.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", Button.class);
  }

  @Override
  public void unbind() {
    PopChoose target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFgvStatus = null;
    target.mFgvLevel = null;
    target.mFgvMianji = null;
    target.mFgvPrice = null;
    target.mFgvTime = null;
    target.mFgvAdviser = null;
    target.mTvClearAll = null;
    target.mTvSure = null;
  }
}
