/*
 * Binds the fragment's two views by id when constructed, and fails if either view is missing or
 * has the wrong type. unbind sets both views to null and drops the target, so a second call to
 * unbind throws IllegalStateException.
 */
package com.dorsarex.sevendoor.home.advert.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class InvitationDetailsFragment_ViewBinding implements Unbinder {
    private InvitationDetailsFragment target;

    public InvitationDetailsFragment_ViewBinding(InvitationDetailsFragment target, View source) {
        this.target = target;

        target.mTextData = Utils.findRequiredViewAsType(source, R.id.text_data, "field 'mTextData'", TextView.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", XListView.class);
    }

    @Override
    public void unbind() {
        InvitationDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextData = null;
        target.mListview = null;
    }
}
