/*
 * Fills the three view fields of FComPanyMeActivity from its layout by id and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails if the id is absent
 * or the view is of another type.
 */
package com.dorsarex.sevendoor.finance.info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class FComPanyMeActivity_ViewBinding implements Unbinder {
    private FComPanyMeActivity target;

    public FComPanyMeActivity_ViewBinding(FComPanyMeActivity target) {
        // The one-argument form searches the whole window by using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public FComPanyMeActivity_ViewBinding(FComPanyMeActivity target, View source) {
        this.target = target;

        target.companySousuo = Utils.findRequiredViewAsType(source, R.id.company_sousuo, "field 'companySousuo'", LinearLayout.class);
        target.mXListView = Utils.findRequiredViewAsType(source, R.id.company_listview, "field 'mXListView'", XListView.class);
        target.companyButton = Utils.findRequiredViewAsType(source, R.id.company_button, "field 'companyButton'", Button.class);
    }

    @Override
    public void unbind() {
        FComPanyMeActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companySousuo = null;
        target.mXListView = null;
        target.companyButton = null;
    }
}
