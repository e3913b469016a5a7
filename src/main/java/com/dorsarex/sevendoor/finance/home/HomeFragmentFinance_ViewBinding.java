/*
 * Connects each bound view field of HomeFragmentFinance to the view with the matching id under a
 * given root, and clears those fields again on unbind. The constructor looks up all 17 ids with
 * findRequiredViewAsType, which fails with an exception that names the field if a view is missing
 * or has the wrong type. unbind nulls the same fields and can succeed only once. Click handlers
 * are not set here, because the fragment wires them itself in initData.
 */
package com.dorsarex.sevendoor.finance.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.risenumber.RiseNumberTextView;
import com.dorsarex.sevendoor.decorate.view.DottedLine;

public class HomeFragmentFinance_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, so a null value marks bindings that have already been released.
   */
  private HomeFragmentFinance target;

  /**
   * source is the inflated root, and each description string is used only in the error message for
   * a lookup that fails.
   */
  public HomeFragmentFinance_ViewBinding(HomeFragmentFinance target, View source) {
    this.target = target;

    // The four counters are looked up as RiseNumberTextView, so a layout that uses a different
    // view type for these ids fails at bind time.
    target.dHomeJjr = Utils.findRequiredViewAsType(source, R.id.d_home_jjr, "field 'dHomeJjr'", RiseNumberTextView.class);
    target.dHomeZtj = Utils.findRequiredViewAsType(source, R.id.d_home_ztj, "field 'dHomeZtj'", RiseNumberTextView.class);
    target.dHomeZdf = Utils.findRequiredViewAsType(source, R.id.d_home_zdf, "field 'dHomeZdf'", RiseNumberTextView.class);
    target.dHomeZcj = Utils.findRequiredViewAsType(source, R.id.d_home_zcj, "field 'dHomeZcj'", RiseNumberTextView.class);
    target.homeCompany = Utils.findRequiredViewAsType(source, R.id.home_company, "field 'homeCompany'", TextView.class);
    target.homeLoginNo = Utils.findRequiredViewAsType(source, R.id.home_login_no, "field 'homeLoginNo'", ScrollView.class);
    target.homeLoginYes = Utils.findRequiredViewAsType(source, R.id.home_login_yes, "field 'homeLoginYes'", LinearLayout.class);
    target.dHomeSearch = Utils.findRequiredViewAsType(source, R.id.d_home_search, "field 'dHomeSearch'", LinearLayout.class);
    target.homeLoginNoSearch = Utils.findRequiredViewAsType(source, R.id.home_login_no_search, "field 'homeLoginNoSearch'", LinearLayout.class);
    target.homeLoginNoPushilh = Utils.findRequiredViewAsType(source, R.id.home_login_no_pushilh, "field 'homeLoginNoPushilh'", TextView.class);
    target.dottedline = Utils.findRequiredViewAsType(source, R.id.dottedline, "field 'dottedline'", DottedLine.class);
    target.mTextClient = Utils.findRequiredViewAsType(source, R.id.text_client, "field 'mTextClient'", TextView.class);
    target.mTextSuper = Utils.findRequiredViewAsType(source, R.id.text_super, "field 'mTextSuper'", TextView.class);
    target.mRelaveSuper = Utils.findRequiredViewAsType(source, R.id.relave_super, "field 'mRelaveSuper'", RelativeLayout.class);
    target.mRelaveFragment = Utils.findRequiredViewAsType(source, R.id.relave_fragment, "field 'mRelaveFragment'", RelativeLayout.class);
    target.mLinearCard = Utils.findRequiredViewAsType(source, R.id.linear_card, "field 'mLinearCard'", LinearLayout.class);
    target.mLinearCompany = Utils.findRequiredViewAsType(source, R.id.linear_company, "field 'mLinearCompany'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragmentFinance target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even if clearing them fails, this
    // binding is still marked as released.
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy, so any
    // code that uses these fields afterwards must check for null first.
    target.dHomeJjr = null;
    target.dHomeZtj = null;
    target.dHomeZdf = null;
    target.dHomeZcj = null;
    target.homeCompany = null;
    target.homeLoginNo = null;
    target.homeLoginYes = null;
    target.dHomeSearch = null;
    target.homeLoginNoSearch = null;
    target.homeLoginNoPushilh = null;
    target.dottedline = null;
    target.mTextClient = null;
    target.mTextSuper = null;
    target.mRelaveSuper = null;
    target.mRelaveFragment = null;
    target.mLinearCard = null;
    target.mLinearCompany = null;
  }
}
