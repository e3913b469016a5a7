/*
 * Links each view field of HomeFragmentD to the view with the matching id in the inflated layout.
 * Each lookup requires the view to exist with the expected type and otherwise stops with an error
 * that names the field. unbind releases the fragment and nulls every field, and it works once
 * only.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.risenumber.RiseNumberTextView;
import com.dorsarex.sevendoor.decorate.view.DottedLine;

public class HomeFragmentD_ViewBinding implements Unbinder {
  private HomeFragmentD target;

  /**
   * Fills all seventeen fields before the fragment uses any of them; the quoted text names the
   * field in the error raised for a missing or mistyped view.
   */
  public HomeFragmentD_ViewBinding(HomeFragmentD target, View source) {
    this.target = target;

    target.dHomeJjr = Utils.findRequiredViewAsType(source, R.id.d_home_jjr, "field 'dHomeJjr'", RiseNumberTextView.class);
    target.dHomeZtj = Utils.findRequiredViewAsType(source, R.id.d_home_ztj, "field 'dHomeZtj'", RiseNumberTextView.class);
    target.dHomeZdf = Utils.findRequiredViewAsType(source, R.id.d_home_zdf, "field 'dHomeZdf'", RiseNumberTextView.class);
    target.dHomeZcj = Utils.findRequiredViewAsType(source, R.id.d_home_zcj, "field 'dHomeZcj'", RiseNumberTextView.class);
    target.dHomeTablayout = Utils.findRequiredViewAsType(source, R.id.d_home_tablayout, "field 'dHomeTablayout'", TabLayout.class);
    target.dHomeViewpager = Utils.findRequiredViewAsType(source, R.id.d_home_viewpager, "field 'dHomeViewpager'", ViewPager.class);
    target.homeCompany = Utils.findRequiredViewAsType(source, R.id.home_company, "field 'homeCompany'", TextView.class);
    target.homeLoginNo = Utils.findRequiredViewAsType(source, R.id.home_login_no, "field 'homeLoginNo'", ScrollView.class);
    target.homeLoginYes = Utils.findRequiredViewAsType(source, R.id.home_login_yes, "field 'homeLoginYes'", LinearLayout.class);
    target.dHomeScreening = Utils.findRequiredViewAsType(source, R.id.d_home_screening, "field 'dHomeScreening'", TextView.class);
    target.dHomeScreeningTv = Utils.findRequiredViewAsType(source, R.id.d_home_screening_tv, "field 'dHomeScreeningTv'", TextView.class);
    target.dHomeScreeningIv = Utils.findRequiredViewAsType(source, R.id.d_home_screening_iv, "field 'dHomeScreeningIv'", ImageView.class);
    target.dHomeScreeningLl = Utils.findRequiredViewAsType(source, R.id.d_home_screening_ll, "field 'dHomeScreeningLl'", LinearLayout.class);
    target.dHomeSearch = Utils.findRequiredViewAsType(source, R.id.d_home_search, "field 'dHomeSearch'", LinearLayout.class);
    target.homeLoginNoSearch = Utils.findRequiredViewAsType(source, R.id.home_login_no_search, "field 'homeLoginNoSearch'", LinearLayout.class);
    target.homeLoginNoPushilh = Utils.findRequiredViewAsType(source, R.id.home_login_no_pushilh, "field 'homeLoginNoPushilh'", TextView.class);
    target.dottedline = Utils.findRequiredViewAsType(source, R.id.dottedline, "field 'dottedline'", DottedLine.class);
  }

  @Override
  public void unbind() {
    HomeFragmentD target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the references to views of the destroyed layout, which is why late
    // network replies in the fragment check for null.
    target.dHomeJjr = null;
    target.dHomeZtj = null;
    target.dHomeZdf = null;
    target.dHomeZcj = null;
    target.dHomeTablayout = null;
    target.dHomeViewpager = null;
    target.homeCompany = null;
    target.homeLoginNo = null;
    target.homeLoginYes = null;
    target.dHomeScreening = null;
    target.dHomeScreeningTv = null;
    target.dHomeScreeningIv = null;
    target.dHomeScreeningLl = null;
    target.dHomeSearch = null;
    target.homeLoginNoSearch = null;
    target.homeLoginNoPushilh = null;
    target.dottedline = null;
  }
}
