/*
 * Binds the three views of a ShieldListAdapter row into its ViewHolder fields and clears them
 * again on unbind. Utils.findRequiredViewAsType fails when an id is missing or the view has the
 * wrong type, and its message names the field.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShieldListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShieldListAdapter.ViewHolder target;

    public ShieldListAdapter$ViewHolder_ViewBinding(ShieldListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickname'", TextView.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.ping, "field 'mCode'", TextView.class);
    }

    @Override
    public void unbind() {
        ShieldListAdapter.ViewHolder target = this.target;
        // unbind may run only once, because target is nulled on the first call and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyAllyItemIcon = null;
        target.mNickname = null;
        target.mCode = null;
    }
}
