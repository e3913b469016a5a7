/*
 * Fills the three view fields that DecorateMapActivity marks with BindView by looking each id up
 * in the activity's view tree, and sets those fields back to null on unbind.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorsarex.sevendoor.R;

public class DecorateMapActivity_ViewBinding implements Unbinder {
    private DecorateMapActivity target;

    public DecorateMapActivity_ViewBinding(DecorateMapActivity target) {
        // The one-argument form searches from the window's decor view, so the content view must
        // already be set, as onCreate does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public DecorateMapActivity_ViewBinding(DecorateMapActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has a different type.
        target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mActivityDecorateMap = Utils.findRequiredViewAsType(source, R.id.activity_decorate_map, "field 'mActivityDecorateMap'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DecorateMapActivity target = this.target;
        // target is nulled on the first call, so a second unbind is rejected here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvMap = null;
        target.mIvBack = null;
        target.mActivityDecorateMap = null;
    }
}
