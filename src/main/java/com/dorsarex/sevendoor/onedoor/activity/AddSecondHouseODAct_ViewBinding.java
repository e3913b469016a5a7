/*
 * Connects AddSecondHouseODAct to its views: construction looks up fifteen views by id under a
 * root view and stores them in the activity's fields, and unbind sets those same fields back to
 * null. Here the selectors are bound as plain TextView and the inputs as plain EditText. Every
 * lookup must succeed with the stated type or construction fails.
 */
package com.dorsarex.sevendoor.onedoor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;

public class AddSecondHouseODAct_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses null here to detect a
   * second call.
   */
  private AddSecondHouseODAct target;

  public AddSecondHouseODAct_ViewBinding(AddSecondHouseODAct target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddSecondHouseODAct_ViewBinding(AddSecondHouseODAct target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view
    // found has another type.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'mTvProperty'", TextView.class);
    target.mTvCovered = Utils.findRequiredViewAsType(source, R.id.tvCovered, "field 'mTvCovered'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'mProjectName'", EditText.class);
    target.mRecylerViewType = Utils.findRequiredViewAsType(source, R.id.recylerView_type, "field 'mRecylerViewType'", RecyclerView.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'mDetailAddress'", EditText.class);
    target.mTvchaoxiang = Utils.findRequiredViewAsType(source, R.id.tvchaoxiang, "field 'mTvchaoxiang'", TextView.class);
    target.mTvzhuangxiu = Utils.findRequiredViewAsType(source, R.id.tvzhuangxiu, "field 'mTvzhuangxiu'", TextView.class);
    // mTvRecordVideo is found through the id textView8, so renaming that id in the layout must be
    // matched here.
    target.mTvRecordVideo = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTvRecordVideo'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", EditText.class);
    target.mTvBusinesscircle = Utils.findRequiredViewAsType(source, R.id.tv_businesscircle, "field 'mTvBusinesscircle'", TextView.class);
    target.mHouseNature = Utils.findRequiredViewAsType(source, R.id.house_nature, "field 'mHouseNature'", MyGridView.class);
  }

  @Override
  public void unbind() {
    AddSecondHouseODAct target = this.target;
    // A second unbind throws instead of doing nothing; clearing target first is what makes that
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity holds no views after unbinding.
    target.recylerView = null;
    target.mBtnFinish = null;
    target.mTvArea = null;
    target.mTvPrice = null;
    target.mTvProperty = null;
    target.mTvCovered = null;
    target.mProjectName = null;
    target.mRecylerViewType = null;
    target.mDetailAddress = null;
    target.mTvchaoxiang = null;
    target.mTvzhuangxiu = null;
    target.mTvRecordVideo = null;
    target.mTvNote = null;
    target.mTvBusinesscircle = null;
    target.mHouseNature = null;
  }
}
