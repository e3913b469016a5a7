/*
 * Fills FCustomerCountActivity's two bound views by id under a root view, and unbind sets them
 * back to null.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FCustomerCountActivity_ViewBinding implements Unbinder {
    private FCustomerCountActivity target;

    public FCustomerCountActivity_ViewBinding(FCustomerCountActivity target) {
        // Uses the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public FCustomerCountActivity_ViewBinding(FCustomerCountActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or the view has another type.
        target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'mTotalCountTv'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGridView'", GridView.class);
    }

    @Override
    public void unbind() {
        FCustomerCountActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalCountTv = null;
        target.mGridView = null;
    }
}
