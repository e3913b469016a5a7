/*
 * Fills the activity's @BindView fields with views found by id under a root view, and unbind sets
 * those fields back to null.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class FCounselorDetailActivity_ViewBinding implements Unbinder {
    private FCounselorDetailActivity target;

    public FCounselorDetailActivity_ViewBinding(FCounselorDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be
        // inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FCounselorDetailActivity_ViewBinding(FCounselorDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent or the view has
        // another type.
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'mTotalCountTv'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGridView'", GridView.class);
        target.mRemoveCounselorTv = Utils.findRequiredViewAsType(source, R.id.remove_counselor_tv, "field 'mRemoveCounselorTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FCounselorDetailActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImg = null;
        target.mNameTv = null;
        target.mTotalCountTv = null;
        target.mGridView = null;
        target.mRemoveCounselorTv = null;
    }
}
