/*
 * Wires the seven @BindView fields of BuildingListActivity to their views and releases them again.
 * ButterKnife.bind(activity) builds it through the one-argument constructor, which searches the
 * window's decor view, so setContentView must run first. A missing id or a wrong view type fails
 * in the constructor. The fields are written directly, so in the activity they must not be
 * private.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * BuildingListActivity的ViewBinding类
 */
public class BuildingListActivity_ViewBinding implements Unbinder {
  private BuildingListActivity target;

  public BuildingListActivity_ViewBinding(BuildingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildingListActivity_ViewBinding(BuildingListActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlChooseHouse = Utils.findRequiredViewAsType(source, R.id.rl_choose_house, "field 'mRlChooseHouse'", AutoRelativeLayout.class);
    target.mTvChooseHouse = Utils.findRequiredViewAsType(source, R.id.tv_choose_house, "field 'mTvChooseHouse'", TextView.class);
    target.xList = Utils.findRequiredViewAsType(source, R.id.lv_building, "field 'xList'", XListView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    target.mActivityBuildingList = Utils.findRequiredViewAsType(source, R.id.activity_building_list, "field 'mActivityBuildingList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuildingListActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so no code that touches them may run
    // after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRlChooseHouse = null;
    target.mTvChooseHouse = null;
    target.xList = null;
    target.mBtnSure = null;
    target.mActivityBuildingList = null;
  }
}
