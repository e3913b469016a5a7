/*
 * Connects AddNewHouseAct to its views: construction looks up twelve views by id under a root view
 * and stores them in the activity's fields, and unbind later sets those same fields back to null.
 * Each lookup must find a view of the stated type or construction fails, so the activity's content
 * must be in place before binding.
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
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

public class AddNewHouseAct_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses null here to detect a
   * second call.
   */
  private AddNewHouseAct target;

  public AddNewHouseAct_ViewBinding(AddNewHouseAct target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewHouseAct_ViewBinding(AddNewHouseAct target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view
    // found has another type.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", FieldSelectView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'mTvProperty'", FieldSelectView.class);
    target.mTvCovered = Utils.findRequiredViewAsType(source, R.id.tvCovered, "field 'mTvCovered'", FieldSelectView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'mProjectName'", DetailInputFieldView.class);
    target.mDevelopersName = Utils.findRequiredViewAsType(source, R.id.developersName, "field 'mDevelopersName'", DetailInputFieldView.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'mDetailAddress'", DetailInputFieldView.class);
    target.mhouseNature = Utils.findRequiredViewAsType(source, R.id.house_nature, "field 'mhouseNature'", MyGridView.class);
    target.mRecylerViewType = Utils.findRequiredViewAsType(source, R.id.recylerView_type, "field 'mRecylerViewType'", RecyclerView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", EditText.class);
  }

  @Override
  public void unbind() {
    AddNewHouseAct target = this.target;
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
    target.mDevelopersName = null;
    target.mDetailAddress = null;
    target.mhouseNature = null;
    target.mRecylerViewType = null;
    target.mTvNote = null;
  }
}
