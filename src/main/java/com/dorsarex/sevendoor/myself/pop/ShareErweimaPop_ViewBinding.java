/*
 * Fills and clears the four @BindView fields of ShareErweimaPop. The constructor looks each ID up
 * in the inflated view and casts it, failing if any view is missing or of the wrong type, and
 * unbind sets the fields back to null.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ShareErweimaPop_ViewBinding implements Unbinder {
    private ShareErweimaPop target;

    public ShareErweimaPop_ViewBinding(ShareErweimaPop target, View source) {
        this.target = target;

        target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
        target.mTextHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHint'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareErweimaPop target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShare = null;
        target.tvCancle = null;
        target.mText = null;
        target.mTextHint = null;
    }
}
