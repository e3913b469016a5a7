/*
 * Connects the search box, result list and empty view of a MineDecorationSreachActivity layout to
 * the activity's fields, searching under the window's decor view unless a source view is given.
 * Each lookup must find its id with the expected type, or it throws. unbind clears the activity
 * reference and then the three fields, so a second call fails.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MineDecorationSreachActivity_ViewBinding implements Unbinder {
    private MineDecorationSreachActivity target;

    public MineDecorationSreachActivity_ViewBinding(MineDecorationSreachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineDecorationSreachActivity_ViewBinding(MineDecorationSreachActivity target, View source) {
        this.target = target;

        // The id search_et_input is bound to the field etKey; the field name and the id differ.
        target.etKey = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'etKey'", EditText.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        MineDecorationSreachActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etKey = null;
        target.lvList = null;
        target.allEmpty = null;
    }
}
