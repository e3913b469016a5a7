/*
 * Connects each field of ClientAdapter.ClientHolder to its view in an inflated row, and later
 * clears those links. ButterKnife.bind, called in the holder's constructor, creates an instance
 * with the holder and the row's root view. The constructor looks up every view by id and stores it
 * on the holder. unbind then sets every one of those fields back to null. The instance keeps a
 * reference to the holder only between those two calls.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ClientAdapter$ClientHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set to null by unbind, and that null is how a second unbind
     * call is detected.
     */
    private ClientAdapter.ClientHolder target;

    public ClientAdapter$ClientHolder_ViewBinding(ClientAdapter.ClientHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception if the id is absent from source or the view is not of
        // the given class, and the quoted string names the field in that message. The row layout
        // must therefore contain all fifteen ids with matching view types.
        target.mGwPhoto = Utils.findRequiredViewAsType(source, R.id.gw_photo, "field 'mGwPhoto'", CircleImageView.class);
        target.mBuyer = Utils.findRequiredViewAsType(source, R.id.buyer, "field 'mBuyer'", TextView.class);
        target.mBrokerPhone = Utils.findRequiredViewAsType(source, R.id.broker_phone, "field 'mBrokerPhone'", ImageView.class);
        target.mBrokerMsg = Utils.findRequiredViewAsType(source, R.id.broker_msg, "field 'mBrokerMsg'", ImageView.class);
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
        target.mLlWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'mLlWhole'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied and cleared before any view is released, so a repeated call throws
        // instead of working on a holder that was already released.
        ClientAdapter.ClientHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGwPhoto = null;
        target.mBuyer = null;
        target.mBrokerPhone = null;
        target.mBrokerMsg = null;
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
        target.mLlWhole = null;
    }
}
