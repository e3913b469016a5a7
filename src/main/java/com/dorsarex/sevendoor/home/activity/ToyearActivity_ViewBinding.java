/*
 * Connects ToyearActivity's annotated view fields to the views in a layout and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type, failing
 * with the field name in the message if the view is absent. unbind nulls every field and the
 * stored target, so a second unbind throws.
 */
package com.dorsarex.sevendoor.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ToyearActivity_ViewBinding implements Unbinder {
    private ToyearActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public ToyearActivity_ViewBinding(ToyearActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ToyearActivity_ViewBinding(ToyearActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        target.rlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'rlZong'", RelativeLayout.class);
        target.toYearRecycle = Utils.findRequiredViewAsType(source, R.id.to_year_recycle, "field 'toYearRecycle'", RecyclerView.class);
        target.toYearEt = Utils.findRequiredViewAsType(source, R.id.to_year_et, "field 'toYearEt'", EditText.class);
        target.toYearLl = Utils.findRequiredViewAsType(source, R.id.to_year_ll, "field 'toYearLl'", LinearLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // line is declared as a plain View, so findRequiredView is used here with no cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        ToyearActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.share = null;
        target.tvPublish = null;
        target.rlZong = null;
        target.toYearRecycle = null;
        target.toYearEt = null;
        target.toYearLl = null;
        target.checkbox = null;
        target.line = null;

        // Clearing target is what makes a repeated unbind reach the exception above.
        this.target = null;
    }
}
