/*
 * Connects the activity's annotated fields to views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument one
 * looks up each id under that root, checks that the view is present and of the expected type, and
 * assigns it directly to the package-visible field. unbind clears its own reference first and then
 * nulls every field it set, throwing if the bindings were already cleared.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ClientStatisticalDetailActivity_ViewBinding implements Unbinder {
  private ClientStatisticalDetailActivity target;

  public ClientStatisticalDetailActivity_ViewBinding(ClientStatisticalDetailActivity target) {
    // The decor view is the root of the whole window, so any id inflated by setContentView is
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ClientStatisticalDetailActivity_ViewBinding(ClientStatisticalDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error raised when an id is missing or its view has
    // another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvChooseHouse = Utils.findRequiredViewAsType(source, R.id.tv_choose_house, "field 'mTvChooseHouse'", TextView.class);
    target.mRlChooseHouse = Utils.findRequiredViewAsType(source, R.id.rl_choose_house, "field 'mRlChooseHouse'", AutoRelativeLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'mTvGroupCount'", TextView.class);
    target.mRvClient = Utils.findRequiredViewAsType(source, R.id.rv_client, "field 'mRvClient'", RecyclerView.class);
    target.mActivityClientStatisticalDetail = Utils.findRequiredViewAsType(source, R.id.activity_client_statistical_detail, "field 'mActivityClientStatisticalDetail'", LinearLayout.class);
    target.mIvRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mIvRedPoint'", ImageView.class);
    target.mTextEmyall = Utils.findRequiredViewAsType(source, R.id.text_emyall, "field 'mTextEmyall'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientStatisticalDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvChooseHouse = null;
    target.mRlChooseHouse = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvGroupCount = null;
    target.mRvClient = null;
    target.mActivityClientStatisticalDetail = null;
    target.mIvRedPoint = null;
    target.mTextEmyall = null;
  }
}
