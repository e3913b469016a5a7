/*
 * Binds the two TextView fields of AppointmentBrokerFragment to views found by id in the given
 * source view, and clears them again on unbind.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

/**
 *  邀约客户
 */
public class AppointmentBrokerFragment_ViewBinding implements Unbinder {
    private AppointmentBrokerFragment target;

    public AppointmentBrokerFragment_ViewBinding(AppointmentBrokerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks the id or the view found is not a
        // TextView.
        target.mTextMyteam = Utils.findRequiredViewAsType(source, R.id.text_myteam, "field 'mTextMyteam'", TextView.class);
        target.textCompanyname = Utils.findRequiredViewAsType(source, R.id.text_companyname, "field 'textCompanyname'", TextView.class);
    }

    @Override
    public void unbind() {
        AppointmentBrokerFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextMyteam = null;
        target.textCompanyname = null;
    }
}
