/*
 * Wires SeeCustomerSearchActivity's annotated view fields to the views in a given root, and unbind
 * releases those references. The constructor looks up each id as a required view of the expected
 * type and assigns it straight into the activity's field. unbind clears the fields, and it can run
 * only once per binding.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.dorsarex.sevendoor.view.XListView;

public class SeeCustomerSearchActivity_ViewBinding implements Unbinder {
  private SeeCustomerSearchActivity target;

  public SeeCustomerSearchActivity_ViewBinding(SeeCustomerSearchActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SeeCustomerSearchActivity_ViewBinding(SeeCustomerSearchActivity target, View source) {
    this.target = target;

    // The quoted field name is only used to describe the field if the required view cannot be
    // found.
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", ClearEditText.class);
    target.mSearchBtnBack = Utils.findRequiredViewAsType(source, R.id.search_btn_back, "field 'mSearchBtnBack'", Button.class);
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'mPrompt'", TextView.class);
    target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mLvHistory'", NoScrollListview.class);
    target.mDelectHistory = Utils.findRequiredViewAsType(source, R.id.delect_history, "field 'mDelectHistory'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.mMainLvSearchResults = Utils.findRequiredViewAsType(source, R.id.main_lv_search_results, "field 'mMainLvSearchResults'", XListView.class);
    target.mTextNodata = Utils.findRequiredViewAsType(source, R.id.text_nodata, "field 'mTextNodata'", TextView.class);
    target.mLinearNodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'mLinearNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeeCustomerSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEtInput = null;
    target.mSearchBtnBack = null;
    target.mPrompt = null;
    target.mLvHistory = null;
    target.mDelectHistory = null;
    target.mScroll = null;
    target.mMainLvSearchResults = null;
    target.mTextNodata = null;
    target.mLinearNodata = null;
  }
}
