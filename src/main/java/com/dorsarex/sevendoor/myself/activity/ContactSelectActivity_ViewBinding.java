/*
 * Fills the six view fields of ContactSelectActivity marked by its @BindView ids, finding each one
 * in a source view, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that source.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.home.message.friend.SideBar;

public class ContactSelectActivity_ViewBinding implements Unbinder {
    private ContactSelectActivity target;

    public ContactSelectActivity_ViewBinding(ContactSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactSelectActivity_ViewBinding(ContactSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is absent,
        // and the typed form also checks the view's class, so a layout without these ids fails at
        // bind time.
        target.sbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'sbBar'", SideBar.class);
        target.mContactList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'mContactList'", ListView.class);
        target.mSearchTextLayout = Utils.findRequiredView(source, R.id.search_text_layout, "field 'mSearchTextLayout'");
        target.mSearchEditLayout = Utils.findRequiredView(source, R.id.search_edit_layout, "field 'mSearchEditLayout'");
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.search_cancel_btn, "field 'mCancelBtn'", Button.class);
        target.mClearEt = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mClearEt'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        ContactSelectActivity target = this.target;
        // A second unbind throws. Otherwise target is cleared first, so the binding no longer
        // holds the activity, and then each field is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbBar = null;
        target.mContactList = null;
        target.mSearchTextLayout = null;
        target.mSearchEditLayout = null;
        target.mCancelBtn = null;
        target.mClearEt = null;
    }
}
