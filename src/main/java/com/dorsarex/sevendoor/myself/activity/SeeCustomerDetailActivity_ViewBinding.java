/*
 * Binds the activity's record list to the view with id id_stickynavlayout_viewpager. The view is
 * looked up in the decor view unless another root is given. unbind clears that field again.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.ObservableListView;

public class SeeCustomerDetailActivity_ViewBinding implements Unbinder {
    private SeeCustomerDetailActivity target;

    public SeeCustomerDetailActivity_ViewBinding(SeeCustomerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SeeCustomerDetailActivity_ViewBinding(SeeCustomerDetailActivity target, View source) {
        this.target = target;

        target.mTrackingRecordRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mTrackingRecordRv'", ObservableListView.class);
    }

    @Override
    public void unbind() {
        SeeCustomerDetailActivity target = this.target;
        // unbind nulls target, so a second call finds null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTrackingRecordRv = null;
    }
}
