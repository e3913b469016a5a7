/*
 * Fills Setting_feedbackActivity.mContent from the EditText with id content, and clears that field
 * again on unbind.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class Setting_feedbackActivity_ViewBinding implements Unbinder {
    private Setting_feedbackActivity target;

    @UiThread
    public Setting_feedbackActivity_ViewBinding(Setting_feedbackActivity target) {
        // The activity's decor view is the root searched for the view, so the whole window is
        // covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Setting_feedbackActivity_ViewBinding(Setting_feedbackActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    }

    @Override
    public void unbind() {
        Setting_feedbackActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
    }
}
