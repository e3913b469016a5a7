/*
 * Looks up every view that HomeDetailsActivity reads from its layout, stores each one into the
 * activity's matching field, and clears those fields again on unbind. The one-argument constructor
 * searches the activity's window, while the two-argument one searches any given root view. After
 * construction the instance holds the activity until unbind() runs, and unbind() can succeed only
 * once.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and release all its views
 * with one call.
 */
public class HomeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null here as a second call and
   * throws.
   */
  private HomeDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the first required lookup below throws.
   */
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent from source, or the view found is not of the
   * stated class, the ButterKnife helper throws an IllegalStateException whose message carries the
   * quoted field description. A layout change that drops or retypes one of these views therefore
   * fails here at bind time rather than later. Lookups run in order, so a failure leaves the
   * fields before it already assigned.
   */
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target, View source) {
    this.target = target;

    // Header block of detail views: one ImageView and a run of TextViews, each id named after its
    // field.
    target.dDetailsImages = Utils.findRequiredViewAsType(source, R.id.d_details_images, "field 'dDetailsImages'", ImageView.class);
    target.dDetailsAgent = Utils.findRequiredViewAsType(source, R.id.d_details_agent, "field 'dDetailsAgent'", TextView.class);
    target.dDetailsCustomer = Utils.findRequiredViewAsType(source, R.id.d_details_customer, "field 'dDetailsCustomer'", TextView.class);
    target.dDetailsCompany = Utils.findRequiredViewAsType(source, R.id.d_details_company, "field 'dDetailsCompany'", TextView.class);
    target.dDetailsPhone = Utils.findRequiredViewAsType(source, R.id.d_details_phone, "field 'dDetailsPhone'", TextView.class);
    target.dDetailsData = Utils.findRequiredViewAsType(source, R.id.d_details_data, "field 'dDetailsData'", TextView.class);
    target.dDetailsWay = Utils.findRequiredViewAsType(source, R.id.d_details_way, "field 'dDetailsWay'", TextView.class);
    target.dDetailsTime = Utils.findRequiredViewAsType(source, R.id.d_details_time, "field 'dDetailsTime'", TextView.class);
    target.dDetailsArea = Utils.findRequiredViewAsType(source, R.id.d_details_area, "field 'dDetailsArea'", TextView.class);
    target.dDetailsPlace = Utils.findRequiredViewAsType(source, R.id.d_details_place, "field 'dDetailsPlace'", TextView.class);
    target.dDetailsModel = Utils.findRequiredViewAsType(source, R.id.d_details_model, "field 'dDetailsModel'", TextView.class);
    target.dDetailsBudget = Utils.findRequiredViewAsType(source, R.id.d_details_budget, "field 'dDetailsBudget'", TextView.class);
    // findRequiredView without a class returns a plain View, so mContactView and the round views
    // below need no cast and may be of any view type in the layout.
    target.mContactView = Utils.findRequiredView(source, R.id.contact_view, "field 'mContactView'");
    // The mNot_ group: two RelativeLayouts, four TextViews and an untyped round view.
    target.mNot_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_not_rela_zong, "field 'mNot_rela_zong'", RelativeLayout.class);
    target.mNot_rela = Utils.findRequiredViewAsType(source, R.id.client_relate_not_rela, "field 'mNot_rela'", RelativeLayout.class);
    target.mNot_tiitle = Utils.findRequiredViewAsType(source, R.id.client_relate_not_tiitle, "field 'mNot_tiitle'", TextView.class);
    target.mNot_time = Utils.findRequiredViewAsType(source, R.id.client_relate_not_time, "field 'mNot_time'", TextView.class);
    target.mNot_pl = Utils.findRequiredViewAsType(source, R.id.client_relate_not_pl, "field 'mNot_pl'", TextView.class);
    target.mNot_round = Utils.findRequiredView(source, R.id.client_relate_not_round, "field 'mNot_round'");
    target.mNot_line = Utils.findRequiredViewAsType(source, R.id.client_relate_not_line, "field 'mNot_line'", TextView.class);
    target.mNot_status = Utils.findRequiredViewAsType(source, R.id.client_relate_not_status, "field 'mNot_status'", TextView.class);
    // The next four groups (mConnect_, relate_yes_, relate_paika_, commission_) share one shape: a
    // RelativeLayout, a LinearLayout, a RecyclerView, a GridView, an untyped round view and a
    // status TextView. Their LinearLayout ids end in _yes and do not match the field name; for
    // example, mConnect_rela_linear reads client_relate_connect_yes.
    target.mConnect_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_zong, "field 'mConnect_rela_zong'", RelativeLayout.class);
    target.mConnect_rela_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_yes, "field 'mConnect_rela_linear'", LinearLayout.class);
    target.mConnect_rela_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_recycle, "field 'mConnect_rela_recycle'", RecyclerView.class);
    target.mConnect_rela_gridview = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_gridview, "field 'mConnect_rela_gridview'", GridView.class);
    // The field is spelled mConnect_rount while its id ends in round, so renaming either one means
    // editing this line and the matching line in unbind().
    target.mConnect_rount = Utils.findRequiredView(source, R.id.client_relate_connect_round, "field 'mConnect_rount'");
    target.mConnect_line = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_line, "field 'mConnect_line'", TextView.class);
    target.mConnect_status = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_status, "field 'mConnect_status'", TextView.class);
    target.relate_yes_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_zong, "field 'relate_yes_zong'", RelativeLayout.class);
    target.relate_yes_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_yes, "field 'relate_yes_linear'", LinearLayout.class);
    target.relate_yes_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_recycle, "field 'relate_yes_recycle'", RecyclerView.class);
    target.relate_yes_gridview = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_gridview, "field 'relate_yes_gridview'", GridView.class);
    target.mYes_round = Utils.findRequiredView(source, R.id.client_relate_yes_round, "field 'mYes_round'");
    target.mYes_line = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_line, "field 'mYes_line'", TextView.class);
    target.mYes_status = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_status, "field 'mYes_status'", TextView.class);
    target.relate_paika_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_zong, "field 'relate_paika_zong'", RelativeLayout.class);
    target.relate_paika_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_yes, "field 'relate_paika_linear'", LinearLayout.class);
    target.relate_paika_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_recycle, "field 'relate_paika_recycle'", RecyclerView.class);
    target.relate_paika_gridview = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_gridview, "field 'relate_paika_gridview'", GridView.class);
    target.mPaika_round = Utils.findRequiredView(source, R.id.client_relate_paika_round, "field 'mPaika_round'");
    target.mPaika_line = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_line, "field 'mPaika_line'", TextView.class);
    target.mPaika_status = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_status, "field 'mPaika_status'", TextView.class);
    // The commission group binds no line TextView, unlike the three groups above it, and its
    // GridView field and id both use the grideview spelling.
    target.commission_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_rela_zong, "field 'commission_rela_zong'", RelativeLayout.class);
    target.commission_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_yes, "field 'commission_linear'", LinearLayout.class);
    target.commission_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_recycle, "field 'commission_recycle'", RecyclerView.class);
    target.commission_grideview = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_grideview, "field 'commission_grideview'", GridView.class);
    target.mCommission_round = Utils.findRequiredView(source, R.id.client_relate_commission_round, "field 'mCommission_round'");
    target.mCommission_status = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_status, "field 'mCommission_status'", TextView.class);
    // dDetailsRl is checked as a LinearLayout here, so the layout must declare it as a
    // LinearLayout or a subclass for the type check to pass.
    target.dDetailsRl = Utils.findRequiredViewAsType(source, R.id.d_details_rl, "field 'dDetailsRl'", LinearLayout.class);
    target.imagePhone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'imagePhone'", ImageView.class);
    target.tvTouSu = Utils.findRequiredViewAsType(source, R.id.tv_tou_su, "field 'tvTouSu'", TextView.class);
    target.tvCuiBan = Utils.findRequiredViewAsType(source, R.id.tv_cui_ban, "field 'tvCuiBan'", TextView.class);
    target.allMessage = Utils.findRequiredViewAsType(source, R.id.all_message, "field 'allMessage'", LinearLayout.class);
    target.allPhone = Utils.findRequiredViewAsType(source, R.id.all_phone, "field 'allPhone'", LinearLayout.class);
    target.mAllText = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'mAllText'", TextView.class);
    target.dDetailsTimeLl = Utils.findRequiredViewAsType(source, R.id.d_details_time_ll, "field 'dDetailsTimeLl'", LinearLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls this.target before clearing fields, so a repeated
    // call hits the guard and throws instead of clearing twice.
    HomeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields, in the same order, that the constructor assigned, so the activity
    // keeps no view references afterwards; any field added to the constructor must be added here
    // too.
    target.dDetailsImages = null;
    target.dDetailsAgent = null;
    target.dDetailsCustomer = null;
    target.dDetailsCompany = null;
    target.dDetailsPhone = null;
    target.dDetailsData = null;
    target.dDetailsWay = null;
    target.dDetailsTime = null;
    target.dDetailsArea = null;
    target.dDetailsPlace = null;
    target.dDetailsModel = null;
    target.dDetailsBudget = null;
    target.mContactView = null;
    target.mNot_rela_zong = null;
    target.mNot_rela = null;
    target.mNot_tiitle = null;
    target.mNot_time = null;
    target.mNot_pl = null;
    target.mNot_round = null;
    target.mNot_line = null;
    target.mNot_status = null;
    target.mConnect_rela_zong = null;
    target.mConnect_rela_linear = null;
    target.mConnect_rela_recycle = null;
    target.mConnect_rela_gridview = null;
    target.mConnect_rount = null;
    target.mConnect_line = null;
    target.mConnect_status = null;
    target.relate_yes_zong = null;
    target.relate_yes_linear = null;
    target.relate_yes_recycle = null;
    target.relate_yes_gridview = null;
    target.mYes_round = null;
    target.mYes_line = null;
    target.mYes_status = null;
    target.relate_paika_zong = null;
    target.relate_paika_linear = null;
    target.relate_paika_recycle = null;
    target.relate_paika_gridview = null;
    target.mPaika_round = null;
    target.mPaika_line = null;
    target.mPaika_status = null;
    target.commission_rela_zong = null;
    target.commission_linear = null;
    target.commission_recycle = null;
    target.commission_grideview = null;
    target.mCommission_round = null;
    target.mCommission_status = null;
    target.dDetailsRl = null;
    target.imagePhone = null;
    target.tvTouSu = null;
    target.tvCuiBan = null;
    target.allMessage = null;
    target.allPhone = null;
    target.mAllText = null;
    target.dDetailsTimeLl = null;
    target.tvOpen = null;
  }
}
