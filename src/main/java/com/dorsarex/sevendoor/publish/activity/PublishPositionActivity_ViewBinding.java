/*
 * Binds the single @BindView field of PublishPositionActivity by finding job_e_rv under a root
 * view, which is the window's decor view by default. unbind clears the field and throws if it is
 * called a second time.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public class PublishPositionActivity_ViewBinding implements Unbinder {

    private PublishPositionActivity target;

    public PublishPositionActivity_ViewBinding(PublishPositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishPositionActivity_ViewBinding(PublishPositionActivity target, View source) {
        this.target = target;

        // Fails with the given field description if the view is missing or has another type.
        target.mJobExperieneceRV = Utils.findRequiredViewAsType(source, R.id.job_e_rv, "field 'mJobExperieneceRV'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        PublishPositionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJobExperieneceRV = null;
    }
}
