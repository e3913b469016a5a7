/*
 * Connects AddRentHouseODAct to its views: construction looks up sixteen views by id under a root
 * view and stores them in the activity's fields, and unbind sets those same sixteen fields back to
 * null. Every lookup must find a view of the stated type or construction fails, so the layout has
 * to be set on the activity before binding.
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

public class AddRentHouseODAct_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses null here to detect a
   * second call.
   */
  private AddRentHouseODAct target;

  public AddRentHouseODAct_ViewBinding(AddRentHouseODAct target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddRentHouseODAct_ViewBinding(AddRentHouseODAct target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view
    // found has another type.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    // mEtName and mEtDetailAdd are bound as DetailInputFieldView, so the activity must declare
    // them with that type or a supertype of it.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", DetailInputFieldView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", FieldSelectView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'mTvProperty'", FieldSelectView.class);
    target.mTvCovered = Utils.findRequiredViewAsType(source, R.id.tvCovered, "field 'mTvCovered'", FieldSelectView.class);
    target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'mTvHouseType'", FieldSelectView.class);
    target.mTvOrientation = Utils.findRequiredViewAsType(source, R.id.tvOrientation, "field 'mTvOrientation'", FieldSelectView.class);
    target.mTvRentType = Utils.findRequiredViewAsType(source, R.id.tvRentType, "field 'mTvRentType'", FieldSelectView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
    target.mEtDetailAdd = Utils.findRequiredViewAsType(source, R.id.etDetailAdd, "field 'mEtDetailAdd'", DetailInputFieldView.class);
    target.mhouseNature = Utils.findRequiredViewAsType(source, R.id.house_nature, "field 'mhouseNature'", MyGridView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'mTvPayType'", FieldSelectView.class);
    target.mTvZhuangxiuType = Utils.findRequiredViewAsType(source, R.id.tvZhuangxiuType, "field 'mTvZhuangxiuType'", FieldSelectView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", EditText.class);
    // The layout id is tv_businesscircle while the field is mTvBusinesscircle; only this line
    // links the two.
    target.mTvBusinesscircle = Utils.findRequiredViewAsType(source, R.id.tv_businesscircle, "field 'mTvBusinesscircle'", FieldSelectView.class);
  }

  @Override
  public void unbind() {
    AddRentHouseODAct target = this.target;
    // A second unbind throws instead of doing nothing; clearing target first is what makes that
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity holds no views after unbinding.
    target.recylerView = null;
    target.mEtName = null;
    target.mTvArea = null;
    target.mTvProperty = null;
    target.mTvCovered = null;
    target.mTvHouseType = null;
    target.mTvOrientation = null;
    target.mTvRentType = null;
    target.mTvPrice = null;
    target.mBtnFinish = null;
    target.mEtDetailAdd = null;
    target.mhouseNature = null;
    target.mTvPayType = null;
    target.mTvZhuangxiuType = null;
    target.mTvNote = null;
    target.mTvBusinesscircle = null;
  }
}
