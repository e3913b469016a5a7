/*
 * Binds the views of a search screen's layout to fields on its activity, and later clears those
 * fields. The one-argument constructor takes the window's decor view as the root and passes it to
 * the two-argument constructor. That constructor looks up each id under the root, checks the
 * view's type where one is given, and stores the view in the activity. unbind works once per
 * binding: it nulls every field set here and drops the activity reference.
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

public class FitmentSeacrchActivity_ViewBinding implements Unbinder {
  private FitmentSeacrchActivity target;

  public FitmentSeacrchActivity_ViewBinding(FitmentSeacrchActivity target) {
    // The decor view only holds these ids after the activity's content has been set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public FitmentSeacrchActivity_ViewBinding(FitmentSeacrchActivity target, View source) {
    // Keeping the activity lets unbind reach its fields later and notice if it is called a second
    // time.
    this.target = target;

    // Butterknife's Utils throws if the id is missing or the view is not of the given class, and
    // uses the quoted field name in that error.
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
    target.mSearchBtnBack = Utils.findRequiredViewAsType(source, R.id.search_btn_back, "field 'mSearchBtnBack'", Button.class);
    // This field and mTishi are bound as plain View, with no type check.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'mPrompt'", TextView.class);
    target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mLvHistory'", NoScrollListview.class);
    target.mDelectHistory = Utils.findRequiredViewAsType(source, R.id.delect_history, "field 'mDelectHistory'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.mMainLvSearchResults = Utils.findRequiredViewAsType(source, R.id.main_lv_search_results, "field 'mMainLvSearchResults'", ListView.class);
    target.mTishi = Utils.findRequiredView(source, R.id.tishi, "field 'mTishi'");
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mHotGridview = Utils.findRequiredViewAsType(source, R.id.hot_gridview, "field 'mHotGridview'", TagFlowLayout.class);
    target.mRelaveHot = Utils.findRequiredViewAsType(source, R.id.relave_hot, "field 'mRelaveHot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FitmentSeacrchActivity target = this.target;
    // Because the first unbind sets target to null, any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so none of them can be
    // used until a new binding is made.
    target.mSearchEtInput = null;
    target.mSearchIvDelete = null;
    target.mSearchBtnBack = null;
    target.mView = null;
    target.mPrompt = null;
    target.mLvHistory = null;
    target.mDelectHistory = null;
    target.mScroll = null;
    target.mMainLvSearchResults = null;
    target.mTishi = null;
    target.mText = null;
    target.mHotGridview = null;
    target.mRelaveHot = null;
  }
}
