/*
 * Finds each view the activity needs by id in a root view and stores it in the matching field;
 * unbind clears those fields again, and a second unbind throws IllegalStateException.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class JifenShopActivity_ViewBinding implements Unbinder {
    private JifenShopActivity target;

    public JifenShopActivity_ViewBinding(JifenShopActivity target) {
        // With no root view given, the window's decor view is searched, which holds the content
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public JifenShopActivity_ViewBinding(JifenShopActivity target, View source) {
        this.target = target;

        target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", TextView.class);
        target.dhHistory = Utils.findRequiredViewAsType(source, R.id.dh_history, "field 'dhHistory'", ImageView.class);
        target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", GridView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    }

    @Override
    public void unbind() {
        JifenShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later unbind call
        // fails at the null check instead of clearing fields twice.
        this.target = null;

        target.titleImgBack = null;
        target.titleTv = null;
        target.titleRightImg = null;
        target.dhHistory = null;
        target.qiandao = null;
        target.mRecyclerView = null;
        target.mScore = null;
    }
}
