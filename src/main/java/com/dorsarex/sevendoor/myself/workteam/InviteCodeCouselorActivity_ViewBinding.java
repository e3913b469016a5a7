/*
 * Binds seven views of InviteCodeCouselorActivity's layout to its fields and releases them. The
 * one-argument constructor uses the window's decor view as the root, so it finds ids anywhere in
 * the activity's content; the two-argument constructor accepts any root. Each lookup fails at bind
 * time with the quoted field name if an id is missing or has another type. unbind nulls the target
 * reference before the fields, so calling it twice throws.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InviteCodeCouselorActivity_ViewBinding implements Unbinder {
    private InviteCodeCouselorActivity target;

    public InviteCodeCouselorActivity_ViewBinding(InviteCodeCouselorActivity target) {
        // Must run after the content view is set, because the ids are looked up under the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public InviteCodeCouselorActivity_ViewBinding(InviteCodeCouselorActivity target, View source) {
        this.target = target;

        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteCodeCouselorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.newsInfoReturn = null;
        target.imageRight = null;
        target.rlTitle = null;
        target.etSearch = null;
        target.lvList = null;
        target.allEmpty = null;
    }
}
