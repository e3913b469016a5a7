/*
 * Connects the fragment's eight @BindView fields to views found by id in the inflated layout and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is
 * missing or the view has another type, naming the field in the message.
 */
package com.dorsarex.sevendoor.finance.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;

public class HomeKehuFragment_ViewBinding implements Unbinder {
  private HomeKehuFragment target;

  /**
   * Created by ButterKnife.bind in onCreateView, so every field is assigned before the fragment
   * uses it.
   */
  public HomeKehuFragment_ViewBinding(HomeKehuFragment target, View source) {
    this.target = target;

    target.mTextEditMenu = Utils.findRequiredViewAsType(source, R.id.text_edit_menu, "field 'mTextEditMenu'", TextView.class);
    target.mRelaveConsult = Utils.findRequiredViewAsType(source, R.id.relave_consult, "field 'mRelaveConsult'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", XTabLayout.class);
    target.mTvConsultant = Utils.findRequiredViewAsType(source, R.id.tv_consultant, "field 'mTvConsultant'", TextView.class);
    target.mLinearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'mLinearTop'", LinearLayout.class);
    target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", Button.class);
    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeKehuFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.mTextEditMenu = null;
    target.mRelaveConsult = null;
    target.mRoot = null;
    target.mTabLayout = null;
    target.mTvConsultant = null;
    target.mLinearTop = null;
    target.mPublishBtn = null;
    target.mPublishEmpty = null;
  }
}
