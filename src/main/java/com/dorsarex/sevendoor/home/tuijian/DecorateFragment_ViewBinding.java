/*
 * Looks up the list view lv_zhuanxiu and the no_data image in the fragment's inflated view and
 * stores them in its fields. Each lookup fails if the view is missing or of another type. unbind
 * clears both fields and the target, so a second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class DecorateFragment_ViewBinding implements Unbinder {
    private DecorateFragment target;

    public DecorateFragment_ViewBinding(DecorateFragment target, View source) {
        this.target = target;

        target.mLvZhuanxiu = Utils.findRequiredViewAsType(source, R.id.lv_zhuanxiu, "field 'mLvZhuanxiu'", XListView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", ImageView.class);
    }

    @Override
    public void unbind() {
        DecorateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvZhuanxiu = null;
        target.mNoData = null;
    }
}
