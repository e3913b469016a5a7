/*
 * Connects the client details activity's fields to views in its layout and later releases them. A
 * constructor looks up each field's view by id, casting most to the declared widget type and
 * leaving a few as plain View, and keeps the activity as target. unbind drops the target and nulls
 * every field so the activity no longer holds its views. Both methods touch the same 61 fields in
 * the same order, so keep the two lists matched when a field is added or removed.
 */
package com.dorsarex.sevendoor.finance.home;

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
 * Implements Unbinder so the activity can release its views through the object it is handed; one
 * instance serves a single bind and a single unbind.
 */
public class FClientDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private FClientDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails.
   */
  public FClientDetailsActivity_ViewBinding(FClientDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first missing or mistyped view: the required lookups throw, naming the
   * field given in the description string, and every field after it stays unset.
   */
  public FClientDetailsActivity_ViewBinding(FClientDetailsActivity target, View source) {
    this.target = target;

    // Each AsType lookup casts to the class passed in; if the layout changes a widget's tag, for
    // example this ImageView into a TextView, this line throws at bind time instead of failing
    // later.
    target.dDetailsImages = Utils.findRequiredViewAsType(source, R.id.d_details_images, "field 'dDetailsImages'", ImageView.class);
    target.dDetailsAgent = Utils.findRequiredViewAsType(source, R.id.d_details_agent, "field 'dDetailsAgent'", TextView.class);
    target.dDetailsCustomer = Utils.findRequiredViewAsType(source, R.id.d_details_customer, "field 'dDetailsCustomer'", TextView.class);
    target.dDetailsCompany = Utils.findRequiredViewAsType(source, R.id.d_details_company, "field 'dDetailsCompany'", TextView.class);
    target.dDetailsPhone = Utils.findRequiredViewAsType(source, R.id.d_details_phone, "field 'dDetailsPhone'", TextView.class);
    target.dDetailsData = Utils.findRequiredViewAsType(source, R.id.d_details_data, "field 'dDetailsData'", TextView.class);
    target.dDetailsWay = Utils.findRequiredViewAsType(source, R.id.d_details_way, "field 'dDetailsWay'", TextView.class);
    target.dDetailsTime = Utils.findRequiredViewAsType(source, R.id.d_details_time, "field 'dDetailsTime'", TextView.class);
    // findRequiredView returns a plain View with no cast, so this field and the round markers
    // below accept any widget type the layout uses.
    target.mContactView = Utils.findRequiredView(source, R.id.contact_view, "field 'mContactView'");
    // The not block binds eight views, from its container to its status text; the connect, yes and
    // paika blocks that follow each bind seven: a RelativeLayout container, a LinearLayout, a
    // RecyclerView, a GridView, an untyped round view, a line text and a status text.
    target.mNot_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_not_rela_zong, "field 'mNot_rela_zong'", RelativeLayout.class);
    target.mNot_rela = Utils.findRequiredViewAsType(source, R.id.client_relate_not_rela, "field 'mNot_rela'", RelativeLayout.class);
    target.mNot_tiitle = Utils.findRequiredViewAsType(source, R.id.client_relate_not_tiitle, "field 'mNot_tiitle'", TextView.class);
    target.mNot_time = Utils.findRequiredViewAsType(source, R.id.client_relate_not_time, "field 'mNot_time'", TextView.class);
    target.mNot_pl = Utils.findRequiredViewAsType(source, R.id.client_relate_not_pl, "field 'mNot_pl'", TextView.class);
    target.mNot_round = Utils.findRequiredView(source, R.id.client_relate_not_round, "field 'mNot_round'");
    target.mNot_line = Utils.findRequiredViewAsType(source, R.id.client_relate_not_line, "field 'mNot_line'", TextView.class);
    target.mNot_status = Utils.findRequiredViewAsType(source, R.id.client_relate_not_status, "field 'mNot_status'", TextView.class);
    target.mConnect_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_zong, "field 'mConnect_rela_zong'", RelativeLayout.class);
    // Field names and ids differ in these blocks: mConnect_rela_linear is found under
    // client_relate_connect_yes and mConnect_rela_zong under client_relate_connect_zong, so search
    // by id when editing the layout.
    target.mConnect_rela_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_yes, "field 'mConnect_rela_linear'", LinearLayout.class);
    target.mConnect_rela_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_recycle, "field 'mConnect_rela_recycle'", RecyclerView.class);
    target.mConnect_rela_gridview = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_gridview, "field 'mConnect_rela_gridview'", GridView.class);
    // Untyped like the other round markers; since the description string carries the field name, a
    // missing client_relate_connect_round is reported as field 'mConnect_rount'.
    target.mConnect_rount = Utils.findRequiredView(source, R.id.client_relate_connect_round, "field 'mConnect_rount'");
    target.mConnect_line = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_line, "field 'mConnect_line'", TextView.class);
    target.mConnect_status = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_status, "field 'mConnect_status'", TextView.class);
    target.relate_yes_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_zong, "field 'relate_yes_zong'", RelativeLayout.class);
    // The LinearLayout id ends in _yes here, client_relate_yes_yes, the same suffix used by the
    // connect, paika and commission blocks, while each container id ends in _zong.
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
    // The commission block binds six fields with no line view, and its grid field
    // commission_grideview is bound to an id with the same spelling.
    target.commission_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_rela_zong, "field 'commission_rela_zong'", RelativeLayout.class);
    target.commission_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_yes, "field 'commission_linear'", LinearLayout.class);
    target.commission_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_recycle, "field 'commission_recycle'", RecyclerView.class);
    target.commission_grideview = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_grideview, "field 'commission_grideview'", GridView.class);
    target.mCommission_round = Utils.findRequiredView(source, R.id.client_relate_commission_round, "field 'mCommission_round'");
    target.mCommission_status = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_status, "field 'mCommission_status'", TextView.class);
    // The remaining fields belong to no repeated block and mix LinearLayout rows with TextView and
    // ImageView leaves, each still found by its own id.
    target.dDetailsRl = Utils.findRequiredViewAsType(source, R.id.d_details_rl, "field 'dDetailsRl'", LinearLayout.class);
    target.imagePhone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'imagePhone'", ImageView.class);
    target.tvTouSu = Utils.findRequiredViewAsType(source, R.id.tv_tou_su, "field 'tvTouSu'", TextView.class);
    target.tvCuiBan = Utils.findRequiredViewAsType(source, R.id.tv_cui_ban, "field 'tvCuiBan'", TextView.class);
    target.allMessage = Utils.findRequiredViewAsType(source, R.id.all_message, "field 'allMessage'", LinearLayout.class);
    target.allPhone = Utils.findRequiredViewAsType(source, R.id.all_phone, "field 'allPhone'", LinearLayout.class);
    target.mAllText = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'mAllText'", TextView.class);
    target.dDetailsTimeLl = Utils.findRequiredViewAsType(source, R.id.d_details_time_ll, "field 'dDetailsTimeLl'", LinearLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'mTextAmount'", TextView.class);
    target.mTextCollectionLastTime = Utils.findRequiredViewAsType(source, R.id.text_collection_last_time, "field 'mTextCollectionLastTime'", TextView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'mTextType'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTextAdress = Utils.findRequiredViewAsType(source, R.id.text_adress, "field 'mTextAdress'", TextView.class);
    target.mLinearDiya = Utils.findRequiredViewAsType(source, R.id.linear_diya, "field 'mLinearDiya'", LinearLayout.class);
    target.mLinearXyk = Utils.findRequiredViewAsType(source, R.id.linear_xyk, "field 'mLinearXyk'", LinearLayout.class);
    // Last lookup: once it returns, all 61 fields hold views, because a required lookup throws
    // rather than returning null.
    target.mLinearAdress = Utils.findRequiredViewAsType(source, R.id.linear_adress, "field 'mLinearAdress'", LinearLayout.class);
  }

  /**
   * Calling this twice throws IllegalStateException because the first call clears target, so the
   * activity must release its Unbinder only once.
   */
  @Override
  public void unbind() {
    FClientDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored link is cleared before the fields; the local copy taken above is what the field
    // assignments below use.
    this.target = null;

    // Nulls all 61 fields in bind order, dropping the activity's references to the view tree; code
    // that reads these fields after unbind gets null.
    target.dDetailsImages = null;
    target.dDetailsAgent = null;
    target.dDetailsCustomer = null;
    target.dDetailsCompany = null;
    target.dDetailsPhone = null;
    target.dDetailsData = null;
    target.dDetailsWay = null;
    target.dDetailsTime = null;
    target.mContactView = null;
    target.mNot_rela_zong = null;
    target.mNot_rela = null;
    target.mNot_tiitle = null;
    target.mNot_time = null;
    target.mNot_pl = null;
    target.mNot_round = null;
    target.mNot_line = null;
    target.mNot_status = null;
    // The connect block is cleared in the same field order as it was bound, like every other
    // block, which keeps this list easy to check against the constructor.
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
    // The commission block clears six fields here, matching the six it bound, with no line field.
    target.commission_rela_zong = null;
    target.commission_linear = null;
    target.commission_recycle = null;
    target.commission_grideview = null;
    target.mCommission_round = null;
    target.mCommission_status = null;
    // The standalone views follow, ending with mLinearAdress as the bind does, so every field set
    // in the constructor is cleared here.
    target.dDetailsRl = null;
    target.imagePhone = null;
    target.tvTouSu = null;
    target.tvCuiBan = null;
    target.allMessage = null;
    target.allPhone = null;
    target.mAllText = null;
    target.dDetailsTimeLl = null;
    target.tvOpen = null;
    target.mTextAmount = null;
    target.mTextCollectionLastTime = null;
    target.mTextType = null;
    target.mTextTime = null;
    target.mTextAdress = null;
    target.mLinearDiya = null;
    target.mLinearXyk = null;
    target.mLinearAdress = null;
  }
}
