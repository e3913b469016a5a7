/*
 * Assigns every @BindView field of UpdateDddressActivity from the given root view by id: the
 * location icon, region text, the two row containers, the detail EditText, the commit text and the
 * page's root layout. unbind releases all of them again, and a second unbind throws
 * IllegalStateException. UpdateDddressActivity reads mTvLocal, mEtDetailedAddress and mRlCommit
 * after binding, so those ids must exist in its layout.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class UpdateDddressActivity_ViewBinding implements Unbinder {
    private UpdateDddressActivity target;

    @UiThread
    public UpdateDddressActivity_ViewBinding(UpdateDddressActivity target) {
        // The activity's decor view is used as the root, so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateDddressActivity_ViewBinding(UpdateDddressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.mIvLocal = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'mIvLocal'", ImageView.class);
        target.mTvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'mTvLocal'", TextView.class);
        target.mRlPassAddress = Utils.findRequiredViewAsType(source, R.id.rl_pass_address, "field 'mRlPassAddress'", RelativeLayout.class);
        target.mEtDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'mEtDetailedAddress'", EditText.class);
        target.mRlDetailedAddress = Utils.findRequiredViewAsType(source, R.id.rl_detailed_address, "field 'mRlDetailedAddress'", RelativeLayout.class);
        target.mRlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'mRlCommit'", TextView.class);
        target.mActivityUpdateDddress = Utils.findRequiredViewAsType(source, R.id.activity_update_dddress, "field 'mActivityUpdateDddress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdateDddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        // Every bound field is set back to null so the activity no longer holds its views.
        target.mIvLocal = null;
        target.mTvLocal = null;
        target.mRlPassAddress = null;
        target.mEtDetailedAddress = null;
        target.mRlDetailedAddress = null;
        target.mRlCommit = null;
        target.mActivityUpdateDddress = null;
    }
}
