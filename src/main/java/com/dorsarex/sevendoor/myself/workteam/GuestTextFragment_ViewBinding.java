/*
 * Assigns the count label, add button and reply grid of a GuestTextFragment's view to its fields,
 * and unbind nulls them again. Each lookup fails immediately with the quoted field name if the id
 * is absent or has another type. unbind clears its own target reference first, so a second call
 * throws.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class GuestTextFragment_ViewBinding implements Unbinder {
    private GuestTextFragment target;

    public GuestTextFragment_ViewBinding(GuestTextFragment target, View source) {
        this.target = target;

        target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
        target.textAdd = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'textAdd'", TextView.class);
        target.textRecycleview = Utils.findRequiredViewAsType(source, R.id.text_recycleview, "field 'textRecycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuestTextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textNumber = null;
        target.textAdd = null;
        target.textRecycleview = null;
    }
}
