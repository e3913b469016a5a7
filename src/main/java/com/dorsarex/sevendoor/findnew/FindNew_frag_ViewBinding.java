/*
 * Sets FindNew_frag's six view fields from views found by id under the given root view, and clears
 * them again in unbind. Every lookup is required, so if the layout lacks one of these ids, or
 * holds a view of another type under it, the constructor throws an exception that names the field.
 */
package com.dorsarex.sevendoor.findnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoViewPager;

public class FindNew_frag_ViewBinding implements Unbinder {
  private FindNew_frag target;

  public FindNew_frag_ViewBinding(FindNew_frag target, View source) {
    this.target = target;

    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", TextView.class);
    target.mLinearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", XTabLayout.class);
    target.mFind = Utils.findRequiredViewAsType(source, R.id.find, "field 'mFind'", LinearLayout.class);
    target.mFindVp = Utils.findRequiredViewAsType(source, R.id.find_vp, "field 'mFindVp'", NoViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindNew_frag target = this.target;
    // target is cleared before the fields, so unbind can run only once; a repeated call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEtInput = null;
    target.mLinearSearch = null;
    target.mSlidingTabs = null;
    target.mFind = null;
    target.mFindVp = null;
    target.ivBack = null;
  }
}
