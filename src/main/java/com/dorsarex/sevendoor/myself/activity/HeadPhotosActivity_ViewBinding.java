/*
 * Connects HeadPhotosActivity's view fields to their views by id and attaches click listeners that
 * call goback and downlong. Every lookup is required and fails as soon as a view is missing or has
 * the wrong type. unbind nulls the fields and removes both listeners, and it may run only once.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.scaleview.ScaleView;

public class HeadPhotosActivity_ViewBinding implements Unbinder {
    private HeadPhotosActivity target;

    /**
     * These references are kept only so that unbind can remove the listeners set on these two
     * views.
     */
    private View newsInfoReturnView;
    private View updateImgView;

    public HeadPhotosActivity_ViewBinding(HeadPhotosActivity target) {
        // Searches from the decor view, so views anywhere in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public HeadPhotosActivity_ViewBinding(final HeadPhotosActivity target, View source) {

        this.target = target;

        target.mScalePicItem = Utils.findRequiredViewAsType(source, R.id.scale_pic_item, "field 'mScalePicItem'", ScaleView.class);
        target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
        View view;
        // For views that both fill a field and get a listener, the view is found once, then cast,
        // so the same instance serves both; the description names the field and the method for
        // error messages.
        view = Utils.findRequiredView(source, R.id.news_info_return, "field 'mNewsInfoReturn' and method 'goback'");
        target.mNewsInfoReturn = Utils.castView(view, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageButton.class);
        newsInfoReturnView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so goback cannot run twice from a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goback();
            }
        });
        view = Utils.findRequiredView(source, R.id.updateImg, "field 'mUpdateImg' and method 'downlong'");
        target.mUpdateImg = Utils.castView(view, R.id.updateImg, "field 'mUpdateImg'", ImageView.class);
        updateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downlong();
            }
        });
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HeadPhotosActivity target = this.target;
        // A second unbind throws here, because the listener views are already null by then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mScalePicItem = null;
        target.mMainTitle = null;
        target.mNewsInfoReturn = null;
        target.mUpdateImg = null;
        target.mRlTitle = null;
        target.mLayout = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        newsInfoReturnView.setOnClickListener(null);
        newsInfoReturnView = null;
        updateImgView.setOnClickListener(null);
        updateImgView = null;
    }
}
