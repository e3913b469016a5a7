/*
 * Assigns the required TextView with id containerView from an inflated view to a PopInviteNote and
 * clears it on unbind. A missing or wrongly typed view fails at bind time, and a second unbind
 * throws.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class PopInviteNote_ViewBinding implements Unbinder {
    private PopInviteNote target;

    public PopInviteNote_ViewBinding(PopInviteNote target, View source) {
        this.target = target;

        target.mContainerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'mContainerView'", TextView.class);
    }

    @Override
    public void unbind() {
        PopInviteNote target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerView = null;
    }
}
