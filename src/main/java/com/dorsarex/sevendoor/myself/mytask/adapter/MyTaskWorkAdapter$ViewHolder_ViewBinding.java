/*
 * Connects the views of one task row to the fields of MyTaskWorkAdapter.ViewHolder, and later
 * releases them. The constructor looks up each view by its id in the inflated row and stores it in
 * the holder, and unbind sets those fields back to null. The row must contain every listed id with
 * a matching widget type, because each lookup is required.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyTaskWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. It becomes null after unbind, which marks the bindings as
     * cleared.
     */
    private MyTaskWorkAdapter.ViewHolder target;

    public MyTaskWorkAdapter$ViewHolder_ViewBinding(MyTaskWorkAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an IllegalStateException naming the field when the id is missing
        // or the view has another type. A wrong layout therefore fails at bind time rather than at
        // first use.
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mImageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'mImageMsg'", ImageView.class);
        target.mImagePhone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'mImagePhone'", ImageView.class);
        target.mTextView62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'mTextView62'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mTextView65 = Utils.findRequiredViewAsType(source, R.id.textView65, "field 'mTextView65'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
        target.mChangeStatus = Utils.findRequiredViewAsType(source, R.id.change_status, "field 'mChangeStatus'", Button.class);
        target.mTextView67 = Utils.findRequiredViewAsType(source, R.id.textView67, "field 'mTextView67'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mTextView70 = Utils.findRequiredViewAsType(source, R.id.textView70, "field 'mTextView70'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mBrokerHeader = Utils.findRequiredViewAsType(source, R.id.broker_header, "field 'mBrokerHeader'", ImageView.class);
        target.mBrokerRank = Utils.findRequiredViewAsType(source, R.id.broker_rank, "field 'mBrokerRank'", ImageView.class);
        target.mBrokerName = Utils.findRequiredViewAsType(source, R.id.broker_name, "field 'mBrokerName'", TextView.class);
        target.mLinearBrokerinfo = Utils.findRequiredViewAsType(source, R.id.linear_brokerinfo, "field 'mLinearBrokerinfo'", LinearLayout.class);
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before the views are cleared, so
        // a second call throws instead of clearing again.
        MyTaskWorkAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row's views be collected even while the holder object
        // is still alive.
        target.mIvHeader = null;
        target.mIvLevel = null;
        target.mTvName = null;
        target.mImageMsg = null;
        target.mImagePhone = null;
        target.mTextView62 = null;
        target.mName = null;
        target.mTextView65 = null;
        target.mProjectName = null;
        target.mStatus = null;
        target.mChangeStatus = null;
        target.mTextView67 = null;
        target.mPhone = null;
        target.mTextView70 = null;
        target.mTime = null;
        target.mBrokerHeader = null;
        target.mBrokerRank = null;
        target.mBrokerName = null;
        target.mLinearBrokerinfo = null;
        target.llWhole = null;
    }
}
