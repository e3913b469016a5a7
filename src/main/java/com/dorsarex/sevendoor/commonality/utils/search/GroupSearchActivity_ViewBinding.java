/*
 * Connects GroupSearchActivity's view fields to its layout and clears them again. The one-argument
 * constructor starts its lookups at the window's decor view, so it finds views only after
 * setContentView(), which GroupSearchActivity calls before ButterKnife.bind(this). Every listed
 * view is required: a missing id, or a view of another class, raises an exception naming the
 * field. This matters because the search box is checked as ClearEditText and the history list as
 * NoScrollListview, so the layout must use those exact classes. unbind() may run once; it drops
 * the target and nulls every field so no views stay referenced.
 */
package com.dorsarex.sevendoor.commonality.utils.search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.view.NoScrollListview;

public class GroupSearchActivity_ViewBinding implements Unbinder {
    private GroupSearchActivity target;

    public GroupSearchActivity_ViewBinding(GroupSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupSearchActivity_ViewBinding(GroupSearchActivity target, View source) {
        this.target = target;

        // The class check here means the element with this id must be a ClearEditText, not just
        // any EditText.
        target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", ClearEditText.class);
        target.mSearchBtnBack = Utils.findRequiredViewAsType(source, R.id.search_btn_back, "field 'mSearchBtnBack'", Button.class);
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'mPrompt'", TextView.class);
        target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mLvHistory'", NoScrollListview.class);
        target.mDelectHistory = Utils.findRequiredViewAsType(source, R.id.delect_history, "field 'mDelectHistory'", TextView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
        target.mMainLvSearchResults = Utils.findRequiredViewAsType(source, R.id.main_lv_search_results, "field 'mMainLvSearchResults'", ListView.class);
        target.mTextNodata = Utils.findRequiredViewAsType(source, R.id.text_nodata, "field 'mTextNodata'", TextView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
        target.mLinearNodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'mLinearNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupSearchActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is reset, matching the ten lookups made in the constructor.
        target.mSearchEtInput = null;
        target.mSearchBtnBack = null;
        target.mPrompt = null;
        target.mLvHistory = null;
        target.mDelectHistory = null;
        target.mScroll = null;
        target.mMainLvSearchResults = null;
        target.mTextNodata = null;
        target.mNext = null;
        target.mLinearNodata = null;
    }
}
