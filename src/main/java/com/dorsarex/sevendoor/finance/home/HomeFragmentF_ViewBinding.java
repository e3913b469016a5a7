/*
 * Binds the views for HomeFragmentF. The constructor looks up each of 17 views in the inflated
 * layout by id and assigns it, cast to the field's type, to the matching field. unbind clears the
 * same fields. The binding holds its target only until unbind, which may run once.
 */
package com.dorsarex.sevendoor.finance.home;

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

public class HomeFragmentF_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state marks the binding as already
   * released.
   */
  private HomeFragmentF target;

  /**
   * Each lookup fails at once, naming the field, if the layout lacks the id or the view has
   * another type. So the layout must contain all 17 ids.
   */
  public HomeFragmentF_ViewBinding(HomeFragmentF target, View source) {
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
    HomeFragmentF target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer refers to the
    // fragment.
    this.target = null;

    // Nulls every field assigned in the constructor so the fragment holds no views after its view
    // is destroyed.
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
