/*
 * Binds the six views of ClientDetailedAdapter.ClientDetailedHolder for one timeline row, and
 * unbinds them later. The constructor fetches each view by id from the row root and throws if one
 * is missing or of the wrong class. unbind sets them all to null. A second unbind throws because
 * target has already been cleared.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ClientDetailedAdapter$ClientDetailedHolder_ViewBinding implements Unbinder {
    private ClientDetailedAdapter.ClientDetailedHolder target;

    public ClientDetailedAdapter$ClientDetailedHolder_ViewBinding(ClientDetailedAdapter.ClientDetailedHolder target, View source) {
        this.target = target;

        // The two line views are fetched as plain View, since the adapter only changes their
        // visibility.
        target.mLineUp = Utils.findRequiredView(source, R.id.line_up, "field 'mLineUp'");
        target.mRoundGray = Utils.findRequiredViewAsType(source, R.id.round_gray, "field 'mRoundGray'", TextView.class);
        target.mRoundGreen = Utils.findRequiredViewAsType(source, R.id.round_green, "field 'mRoundGreen'", TextView.class);
        target.mLineDown = Utils.findRequiredView(source, R.id.line_down, "field 'mLineDown'");
        target.mTvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'mTvStatusName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ClientDetailedAdapter.ClientDetailedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineUp = null;
        target.mRoundGray = null;
        target.mRoundGreen = null;
        target.mLineDown = null;
        target.mTvStatusName = null;
        target.mTvTime = null;
    }
}
