/*
 * Looks up the four views that ComplaintActivity annotates and stores them in its fields, using
 * the window's decor view as the root when built from the activity alone. unbind forgets the
 * activity and nulls those fields, throwing if called again.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlChooseHouse = Utils.findRequiredViewAsType(source, R.id.rl_choose_house, "field 'mRlChooseHouse'", AutoRelativeLayout.class);
    // findRequiredViewAsType fails, naming the quoted field in its message, if complaint_recycle
    // is missing or is not a RecyclerView.
    target.complaint_recycle = Utils.findRequiredViewAsType(source, R.id.complaint_recycle, "field 'complaint_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // The target reference doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRlChooseHouse = null;
    target.complaint_recycle = null;
  }
}
