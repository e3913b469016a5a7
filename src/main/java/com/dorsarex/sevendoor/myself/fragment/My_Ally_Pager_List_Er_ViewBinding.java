/*
 * Looks up the fragment's ListView by id when ButterKnife.bind runs in onCreateView. unbind, which
 * onDestroyView calls, nulls that field, and a second unbind throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class My_Ally_Pager_List_Er_ViewBinding implements Unbinder {
    private My_Ally_Pager_List_Er target;

    public My_Ally_Pager_List_Er_ViewBinding(My_Ally_Pager_List_Er target, View source) {
        this.target = target;

        target.mLv = Utils.findRequiredViewAsType(source, R.id.my_ally_lv, "field 'mLv'", ListView.class);
    }

    @Override
    public void unbind() {
        My_Ally_Pager_List_Er target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
    }
}
