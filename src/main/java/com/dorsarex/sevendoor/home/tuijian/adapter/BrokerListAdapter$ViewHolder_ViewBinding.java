/*
 * Binds the nine views of one broker row of BrokerListAdapter to that adapter's ViewHolder fields
 * and clears them again on unbind, which may be called only once.
 */
package com.dorsarex.sevendoor.home.tuijian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrokerListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private BrokerListAdapter.ViewHolder target;

    public BrokerListAdapter$ViewHolder_ViewBinding(BrokerListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the item_broker_single_choice row or the
        // view has another class, and the quoted text names the field in the error.
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
        target.mCheckedView = Utils.findRequiredViewAsType(source, R.id.checkedView, "field 'mCheckedView'", RadioButton.class);
        target.mGwPhoto = Utils.findRequiredViewAsType(source, R.id.gw_photo, "field 'mGwPhoto'", CircleImageView.class);
        // iv_level is bound as a TextView, so the row layout must declare it as a TextView or a
        // subclass of one.
        target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", TextView.class);
        target.mFlInfo = Utils.findRequiredViewAsType(source, R.id.fl_info, "field 'mFlInfo'", RelativeLayout.class);
        target.mBrokerId = Utils.findRequiredViewAsType(source, R.id.broker_id, "field 'mBrokerId'", TextView.class);
        // The phone and message icons are ImageViews, and BrokerListAdapter attaches its call and
        // chat click listeners to them.
        target.mBrokerPhone = Utils.findRequiredViewAsType(source, R.id.broker_phone, "field 'mBrokerPhone'", ImageView.class);
        target.mBrokerMsg = Utils.findRequiredViewAsType(source, R.id.broker_msg, "field 'mBrokerMsg'", ImageView.class);
        target.mZygwId = Utils.findRequiredViewAsType(source, R.id.zygw_id, "field 'mZygwId'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BrokerListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated unbind throws at the
        // check above.
        this.target = null;

        target.mText = null;
        target.mCheckedView = null;
        target.mGwPhoto = null;
        target.mIvLevel = null;
        target.mFlInfo = null;
        target.mBrokerId = null;
        target.mBrokerPhone = null;
        target.mBrokerMsg = null;
        target.mZygwId = null;
    }
}
