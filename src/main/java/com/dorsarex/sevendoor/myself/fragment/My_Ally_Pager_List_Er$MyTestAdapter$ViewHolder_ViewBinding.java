/*
 * Fills the six view fields of an ally-list row holder from a row view by resource id, and nulls
 * them on unbind. findRequiredViewAsType fails if an id is missing from the layout or the view has
 * a different type. Each instance can unbind only once; a second call throws
 * IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class My_Ally_Pager_List_Er$MyTestAdapter$ViewHolder_ViewBinding implements Unbinder {
    private My_Ally_Pager_List_Er.MyTestAdapter.ViewHolder target;

    /**
     * ButterKnife.bind(holder, view) in the holder's constructor runs this for each new row view,
     * so each row gets its own binding.
     */
    public My_Ally_Pager_List_Er$MyTestAdapter$ViewHolder_ViewBinding(My_Ally_Pager_List_Er.MyTestAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.nickstatus = Utils.findRequiredViewAsType(source, R.id.nickstatus, "field 'nickstatus'", TextView.class);
        target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
    }

    @Override
    public void unbind() {
        My_Ally_Pager_List_Er.MyTestAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeat call takes the throw branch above.
        this.target = null;

        target.mMyAllyItemIcon = null;
        target.mLevel = null;
        target.mNickname = null;
        target.mTime = null;
        target.nickstatus = null;
        target.remind = null;
    }
}
