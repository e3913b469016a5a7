/*
 * Assigns the seven view fields of HouseActDataActivity from a source view by id, and sets them
 * back to null in unbind. With one argument the source is the window's decor view, so the layout
 * must already be set.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HouseActDataActivity_ViewBinding implements Unbinder {
  private HouseActDataActivity target;

  public HouseActDataActivity_ViewBinding(HouseActDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseActDataActivity_ViewBinding(HouseActDataActivity target, View source) {
    this.target = target;

    // Every lookup is required, so binding throws an exception naming the field if the layout
    // lacks one of these ids or holds it as a different view type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mRlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'mRlZong'", RelativeLayout.class);
    target.mWheadineTitle = Utils.findRequiredViewAsType(source, R.id.wheadine_title, "field 'mWheadineTitle'", RelativeLayout.class);
    target.mRelaveHouseAct = Utils.findRequiredViewAsType(source, R.id.relave_house_act, "field 'mRelaveHouseAct'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HouseActDataActivity target = this.target;
    // Guards against unbinding twice: the second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mShare = null;
    target.mTvPublish = null;
    target.mRlZong = null;
    target.mWheadineTitle = null;
    target.mRelaveHouseAct = null;
  }
}
