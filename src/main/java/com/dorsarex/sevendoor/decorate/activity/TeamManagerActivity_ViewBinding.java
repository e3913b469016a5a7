/*
 * Binds and clears the activity's avatar view. The constructor finds head_img in the given root
 * (the window's decor view by default) and assigns it to mHeadImg; unbind nulls both it and the
 * target, and throws if it is called a second time.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class TeamManagerActivity_ViewBinding implements Unbinder {
    private TeamManagerActivity target;

    public TeamManagerActivity_ViewBinding(TeamManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamManagerActivity_ViewBinding(TeamManagerActivity target, View source) {
        this.target = target;

        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        TeamManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImg = null;
    }
}
