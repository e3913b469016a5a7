/*
 * Binds the workbench fragment's eight views by id from its inflated layout into its fields,
 * casting each one to its declared type. unbind sets every one of those fields back to null.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;

public class MyTaskWorkFragment_ViewBinding implements Unbinder {
  private MyTaskWorkFragment target;

  @UiThread
  public MyTaskWorkFragment_ViewBinding(MyTaskWorkFragment target, View source) {
    this.target = target;

    target.mLlSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'mLlSreach'", RelativeLayout.class);
    target.mTvConsultant = Utils.findRequiredViewAsType(source, R.id.tv_consultant, "field 'mTvConsultant'", TextView.class);
    target.mRelaveConsultant = Utils.findRequiredViewAsType(source, R.id.relave_consult, "field 'mRelaveConsultant'", RelativeLayout.class);
    target.mRalaveCounselor = Utils.findRequiredViewAsType(source, R.id.ralave_counselor, "field 'mRalaveCounselor'", RelativeLayout.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", XTabLayout.class);
    target.mTextEditMenu = Utils.findRequiredViewAsType(source, R.id.text_edit_menu, "field 'mTextEditMenu'", TextView.class);
    target.mVpDown = Utils.findRequiredViewAsType(source, R.id.vp_down, "field 'mVpDown'", ViewPager.class);
    target.statistical = Utils.findRequiredViewAsType(source, R.id.statistical, "field 'statistical'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskWorkFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails fast instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSreach = null;
    target.mTvConsultant = null;
    target.mRelaveConsultant = null;
    target.mRalaveCounselor = null;
    target.mSlidingTabs = null;
    target.mTextEditMenu = null;
    target.mVpDown = null;
    target.statistical = null;
  }
}
