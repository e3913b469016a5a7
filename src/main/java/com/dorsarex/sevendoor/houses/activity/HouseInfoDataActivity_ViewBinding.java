/*
 * Binds the 23 view fields of HouseInfoDataActivity by looking up each id under a source view and
 * casting it to the field's type, and unbind sets the same 23 fields back to null. The
 * one-argument constructor searches the activity window's decor view, so it depends on the layout
 * already being inflated. Adding a bound view means one more lookup in the constructor and one
 * more null in unbind.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HouseInfoDataActivity_ViewBinding implements Unbinder {
  private HouseInfoDataActivity target;

  public HouseInfoDataActivity_ViewBinding(HouseInfoDataActivity target) {
    // With only the activity, its window's decor view is the search root, so this must run after
    // setContentView; otherwise the lookups find nothing and binding fails.
    this(target, target.getWindow().getDecorView());
  }

  public HouseInfoDataActivity_ViewBinding(HouseInfoDataActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks up the id under source and casts the view. A missing id or
    // a wrong type throws an exception whose message carries the quoted field description.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mRlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'mRlZong'", RelativeLayout.class);
    target.mWheadineTitle = Utils.findRequiredViewAsType(source, R.id.wheadine_title, "field 'mWheadineTitle'", RelativeLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mGoAddress = Utils.findRequiredViewAsType(source, R.id.go_address, "field 'mGoAddress'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mOpeningTime = Utils.findRequiredViewAsType(source, R.id.opening_time, "field 'mOpeningTime'", TextView.class);
    target.mDeliverTime = Utils.findRequiredViewAsType(source, R.id.deliver_time, "field 'mDeliverTime'", TextView.class);
    target.mCurrentSale = Utils.findRequiredViewAsType(source, R.id.current_sale, "field 'mCurrentSale'", TextView.class);
    target.mDeveloperName = Utils.findRequiredViewAsType(source, R.id.developer_name, "field 'mDeveloperName'", TextView.class);
    target.mBuildAcreage = Utils.findRequiredViewAsType(source, R.id.build_acreage, "field 'mBuildAcreage'", TextView.class);
    target.mVolumetricRate = Utils.findRequiredViewAsType(source, R.id.volumetric_rate, "field 'mVolumetricRate'", TextView.class);
    target.mGreeningRate = Utils.findRequiredViewAsType(source, R.id.greening_rate, "field 'mGreeningRate'", TextView.class);
    target.mHouseholdsTotal = Utils.findRequiredViewAsType(source, R.id.households_total, "field 'mHouseholdsTotal'", TextView.class);
    target.mCarsNum = Utils.findRequiredViewAsType(source, R.id.cars_num, "field 'mCarsNum'", TextView.class);
    target.mCarsRate = Utils.findRequiredViewAsType(source, R.id.cars_rate, "field 'mCarsRate'", TextView.class);
    target.mPropertyCompany = Utils.findRequiredViewAsType(source, R.id.property_company, "field 'mPropertyCompany'", TextView.class);
    target.mProperty = Utils.findRequiredViewAsType(source, R.id.property, "field 'mProperty'", TextView.class);
    target.mPropertyFee = Utils.findRequiredViewAsType(source, R.id.property_fee, "field 'mPropertyFee'", TextView.class);
    // Each assignment stands alone, so the order of these lookups does not affect the result.
    target.mLinearAdress = Utils.findRequiredViewAsType(source, R.id.linear_adress, "field 'mLinearAdress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local variable so the field can be cleared before the views are
    // released; a repeated call finds null and throws.
    HouseInfoDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once bindings are cleared,
    // and any later use of these fields in the activity meets null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mShare = null;
    target.mTvPublish = null;
    target.mRlZong = null;
    target.mWheadineTitle = null;
    target.mAddress = null;
    target.mGoAddress = null;
    target.mPrice = null;
    target.mOpeningTime = null;
    target.mDeliverTime = null;
    target.mCurrentSale = null;
    target.mDeveloperName = null;
    target.mBuildAcreage = null;
    target.mVolumetricRate = null;
    target.mGreeningRate = null;
    target.mHouseholdsTotal = null;
    target.mCarsNum = null;
    target.mCarsRate = null;
    target.mPropertyCompany = null;
    target.mProperty = null;
    target.mPropertyFee = null;
    target.mLinearAdress = null;
  }
}
