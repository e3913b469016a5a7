/*
 * Looks up each @BindView field of ShieldActivity by its id in the given root view and assigns it,
 * and clears every field again on unbind. The list, empty-state panel, back icon, title text and
 * title bar that ShieldActivity uses are all set here, along with several views it never touches.
 * Unbinding twice throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ShieldActivity_ViewBinding implements Unbinder {
    private ShieldActivity target;

    @UiThread
    public ShieldActivity_ViewBinding(ShieldActivity target) {
        // With no root given, the activity's decor view is searched, so every view in the window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShieldActivity_ViewBinding(ShieldActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type; the quoted field name appears in that error.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.list, "field 'lvList'", ListView.class);
        target.myFindHousesNodata = Utils.findRequiredViewAsType(source, R.id.my_find_houses_nodata, "field 'myFindHousesNodata'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        target.rlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'rlZong'", RelativeLayout.class);
        target.notDataIv = Utils.findRequiredViewAsType(source, R.id.not_data_iv, "field 'notDataIv'", ImageView.class);
        target.wheadineTitle = Utils.findRequiredViewAsType(source, R.id.wheadine_title, "field 'wheadineTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShieldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind hits the check above rather than nulling
        // fields twice.
        this.target = null;

        // Nulling each field drops the activity's references to its views once they are unbound.
        target.lvList = null;
        target.myFindHousesNodata = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.share = null;
        target.tvPublish = null;
        target.rlZong = null;
        target.notDataIv = null;
        target.wheadineTitle = null;
    }
}
