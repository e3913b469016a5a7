/*
 * ButterKnife binder that fills CreateGroupActFinishActivity's three view fields by id and clears
 * them again on unbind.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CreateGroupActFinishActivity_ViewBinding implements Unbinder {
    private CreateGroupActFinishActivity target;

    public CreateGroupActFinishActivity_ViewBinding(CreateGroupActFinishActivity target) {
        // The one-argument form searches the activity's decor view, so it finds the views only
        // once the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public CreateGroupActFinishActivity_ViewBinding(CreateGroupActFinishActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source view or the view is
        // not of the given class; the quoted field name goes into that error message.
        target.mTextLookinfo = Utils.findRequiredViewAsType(source, R.id.text_lookinfo, "field 'mTextLookinfo'", TextView.class);
        target.mTextFinish = Utils.findRequiredViewAsType(source, R.id.text_finish, "field 'mTextFinish'", TextView.class);
        target.mActivityCreateActFinish = Utils.findRequiredViewAsType(source, R.id.activity_create_act_finish, "field 'mActivityCreateActFinish'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateGroupActFinishActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextLookinfo = null;
        target.mTextFinish = null;
        target.mActivityCreateActFinish = null;
    }
}
