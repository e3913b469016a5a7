/*
 * Connects the view fields of FBrokerListAdapter.ViewHolder to the views in an inflated broker
 * row, and releases them again. The constructor assigns each field from source by its id, and
 * unbind clears the same fields. The two lists must stay in step, and unbind may run only once per
 * binding.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FBrokerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FBrokerListAdapter.ViewHolder target;

  public FBrokerListAdapter$ViewHolder_ViewBinding(FBrokerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.mBrokerId = Utils.findRequiredViewAsType(source, R.id.broker_id, "field 'mBrokerId'", TextView.class);
    target.mCheckedView = Utils.findRequiredViewAsType(source, R.id.checkedView, "field 'mCheckedView'", RadioButton.class);
    target.mGwPhoto = Utils.findRequiredViewAsType(source, R.id.gw_photo, "field 'mGwPhoto'", CircleImageView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", TextView.class);
    target.mFlInfo = Utils.findRequiredViewAsType(source, R.id.fl_info, "field 'mFlInfo'", RelativeLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mBrokerPhone = Utils.findRequiredViewAsType(source, R.id.broker_phone, "field 'mBrokerPhone'", ImageView.class);
    target.mBrokerMsg = Utils.findRequiredViewAsType(source, R.id.broker_msg, "field 'mBrokerMsg'", ImageView.class);
    target.mZygwId = Utils.findRequiredViewAsType(source, R.id.zygw_id, "field 'mZygwId'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FBrokerListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer points at the holder, even while
    // its fields are being cleared.
    this.target = null;

    target.mBrokerId = null;
    target.mCheckedView = null;
    target.mGwPhoto = null;
    target.mIvLevel = null;
    target.mFlInfo = null;
    target.mText = null;
    target.mBrokerPhone = null;
    target.mBrokerMsg = null;
    target.mZygwId = null;
  }
}
