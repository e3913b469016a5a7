/*
 * Connects FloorSeacrchActivity's view fields to the views of its layout and later releases them.
 * The one-argument constructor uses the window's decor view as the root, so it only finds views
 * once the activity's content view is set; the two-argument form accepts any root view. Each
 * lookup throws an exception naming the field if the id is absent or the view has an unexpected
 * class. A layout change therefore fails at bind time instead of showing up later as a null field.
 * unbind() clears the target link and every field, and may be called only once.
 */
package com.dorsarex.sevendoor.commonality.utils.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FloorSeacrchActivity_ViewBinding implements Unbinder {
    private FloorSeacrchActivity target;

    public FloorSeacrchActivity_ViewBinding(FloorSeacrchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FloorSeacrchActivity_ViewBinding(FloorSeacrchActivity target, View source) {
        this.target = target;

        // The quoted text is used only in the exception message raised when this id is absent or
        // the view found is not an EditText.
        target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
        target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
        target.mSearchBtnBack = Utils.findRequiredViewAsType(source, R.id.search_btn_back, "field 'mSearchBtnBack'", Button.class);
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'mPrompt'", TextView.class);
        target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mLvHistory'", NoScrollListview.class);
        target.mDelectHistory = Utils.findRequiredViewAsType(source, R.id.delect_history, "field 'mDelectHistory'", TextView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
        target.mMainLvSearchResults = Utils.findRequiredViewAsType(source, R.id.main_lv_search_results, "field 'mMainLvSearchResults'", ListView.class);
        // mTishi is fetched as a plain View with no class check, so any view type with this id is
        // accepted.
        target.mTishi = Utils.findRequiredView(source, R.id.tishi, "field 'mTishi'");
        target.mHotGridview = Utils.findRequiredViewAsType(source, R.id.hot_gridview, "field 'mHotGridview'", TagFlowLayout.class);
        target.mRelaveHot = Utils.findRequiredViewAsType(source, R.id.relave_hot, "field 'mRelaveHot'", RelativeLayout.class);
        target.mTextDeveloper = Utils.findRequiredViewAsType(source, R.id.text_developer, "field 'mTextDeveloper'", TextView.class);
        target.mHotDeveloperGridview = Utils.findRequiredViewAsType(source, R.id.hot_developer_gridview, "field 'mHotDeveloperGridview'", TagFlowLayout.class);
        target.mRelaveHotDeveloper = Utils.findRequiredViewAsType(source, R.id.relave_hot_developer, "field 'mRelaveHotDeveloper'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FloorSeacrchActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, so the views are
        // not kept alive by the activity after unbinding.
        target.mSearchEtInput = null;
        target.mSearchIvDelete = null;
        target.mSearchBtnBack = null;
        target.mPrompt = null;
        target.mLvHistory = null;
        target.mDelectHistory = null;
        target.mScroll = null;
        target.mMainLvSearchResults = null;
        target.mTishi = null;
        target.mHotGridview = null;
        target.mRelaveHot = null;
        target.mTextDeveloper = null;
        target.mHotDeveloperGridview = null;
        target.mRelaveHotDeveloper = null;
    }
}
