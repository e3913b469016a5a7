/*
 * Fills FGroupCustomerActivity's list and empty view by id under a root view, and unbind sets them
 * back to null.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class FGroupCustomerActivity_ViewBinding implements Unbinder {
    private FGroupCustomerActivity target;

    public FGroupCustomerActivity_ViewBinding(FGroupCustomerActivity target) {
        // Uses the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public FGroupCustomerActivity_ViewBinding(FGroupCustomerActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or the view has another type.
        target.listview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'listview'", XListView.class);
        target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FGroupCustomerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.mLinearEmpty = null;
    }
}
