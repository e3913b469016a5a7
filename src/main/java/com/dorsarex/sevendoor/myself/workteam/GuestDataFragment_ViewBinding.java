/*
 * Wires five views of a GuestDataFragment's layout into its fields and clears them again. The
 * constructor resolves each id under the given root view and assigns it to the fragment. unbind
 * nulls the same fields so the fragment holds no view references once its view is gone.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;

public class GuestDataFragment_ViewBinding implements Unbinder {
    private GuestDataFragment target;

    public GuestDataFragment_ViewBinding(GuestDataFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time with the quoted field name if the id is missing from the
        // layout or the view has another type, instead of leaving a null field.
        target.publishHintTv = Utils.findRequiredViewAsType(source, R.id.publish_hint_tv, "field 'publishHintTv'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PublishScrollView.class);
        target.guestPthotVideo = Utils.findRequiredViewAsType(source, R.id.guest_pthot_video, "field 'guestPthotVideo'", TextView.class);
        target.guestText = Utils.findRequiredViewAsType(source, R.id.guest_text, "field 'guestText'", TextView.class);
        target.guestFramelayout = Utils.findRequiredViewAsType(source, R.id.guest_framelayout, "field 'guestFramelayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GuestDataFragment target = this.target;
        // The target reference is cleared before the fields, so a second unbind on the same
        // binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publishHintTv = null;
        target.scrollView = null;
        target.guestPthotVideo = null;
        target.guestText = null;
        target.guestFramelayout = null;
    }
}
