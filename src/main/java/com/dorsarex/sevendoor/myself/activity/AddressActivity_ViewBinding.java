/*
 * Finds eleven views under a root view, assigns them to AddressActivity's @BindView fields, and
 * clears them again in unbind. AddressActivity reaches this through ButterKnife.bind(this) after
 * addView, so the one-argument constructor's decor-view lookups can find the address layout. No
 * click listeners are attached here; AddressActivity sets its own in setListener.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private AddressActivity target;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // Found as a plain View with no type check, because the field is declared as View.
    target.mCenterTag = Utils.findRequiredView(source, R.id.center_tag, "field 'mCenterTag'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'mTvDetailedAddress'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvEmptyShow = Utils.findRequiredViewAsType(source, R.id.iv_empty_show, "field 'mIvEmptyShow'", ImageView.class);
    // Found here only; its click handling is attached later by AddressActivity.setListener.
    target.mRlNewAddress = Utils.findRequiredViewAsType(source, R.id.rl_new_address, "field 'mRlNewAddress'", RelativeLayout.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.mActivityAddress = Utils.findRequiredViewAsType(source, R.id.activity_address, "field 'mActivityAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws instead of silently clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object may still be referenced.
    target.mCenterTag = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvDetailedAddress = null;
    target.mTvEdit = null;
    target.mLlContent = null;
    target.mIvEmptyShow = null;
    target.mRlNewAddress = null;
    target.mRlEmpty = null;
    target.mActivityAddress = null;
  }
}
