/*
 * Attaches the four views of one row of the decoration-style list to a ZhuangxiuAdapter.ViewHolder
 * and detaches them again on unbind. The constructor must run against the inflated row before any
 * holder field is read, and unbind can run only once.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ZhuangxiuAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ZhuangxiuAdapter.ViewHolder target;

    public ZhuangxiuAdapter$ViewHolder_ViewBinding(ZhuangxiuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another class, and
        // the quoted text names the field in that error.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhuangxiuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mImage = null;
        target.mTextNum = null;
        target.mDesc = null;
    }
}
