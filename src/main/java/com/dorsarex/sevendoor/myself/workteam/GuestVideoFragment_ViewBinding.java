/*
 * Assigns the count label, video grid and add button of a GuestVideoFragment's view to its fields,
 * and unbind nulls them again. Each lookup fails at bind time with the quoted field name if the id
 * is absent or of another type. A second unbind throws because the target reference is already
 * cleared.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class GuestVideoFragment_ViewBinding implements Unbinder {
    private GuestVideoFragment target;

    public GuestVideoFragment_ViewBinding(GuestVideoFragment target, View source) {
        this.target = target;

        target.videoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'videoNumber'", TextView.class);
        target.videoRecycleview = Utils.findRequiredViewAsType(source, R.id.video_recycleview, "field 'videoRecycleview'", RecyclerView.class);
        // The add button's id is video_Add, with a capital A, and the layout must use that exact
        // spelling.
        target.videoAdd = Utils.findRequiredViewAsType(source, R.id.video_Add, "field 'videoAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        GuestVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoNumber = null;
        target.videoRecycleview = null;
        target.videoAdd = null;
    }
}
