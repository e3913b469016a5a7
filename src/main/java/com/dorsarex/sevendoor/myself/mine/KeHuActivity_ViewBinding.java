/*
 * Wires the views of the layout shown by KeHuActivity into that activity's package-visible fields,
 * and later releases them. The constructor looks up each resource id under a root view and stores
 * the found view on the activity. unbind then sets every one of those fields back to null. The
 * fields are therefore usable only between construction and unbind, and unbind may run only once
 * per binding.
 */
package com.dorsarex.sevendoor.myself.mine;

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
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can later call unbind to drop every view
 * reference this binding set.
 */
public class KeHuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it stays non-null until unbind, which uses null as its
   * already-unbound marker.
   */
  private KeHuActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public KeHuActivity_ViewBinding(KeHuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws if an id is missing under source or, for the
   * typed calls, if the view is not of the given class. The quoted field description goes into
   * that error message. A layout that lacks any of these ids fails here at runtime, not at compile
   * time, because the ids still exist in R.
   */
  public KeHuActivity_ViewBinding(KeHuActivity target, View source) {
    this.target = target;

    // Title bar views come first: the title text, the return, call and right images, and their
    // RelativeLayout container.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Header views: avatar, level image, name, number and the text rows that follow. All are typed
    // as ImageView or TextView, and each must match the view class in the layout.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvKehuType = Utils.findRequiredViewAsType(source, R.id.tv_kehu_type, "field 'tvKehuType'", TextView.class);
    target.tvRecommandTime = Utils.findRequiredViewAsType(source, R.id.tv_recommand_time, "field 'tvRecommandTime'", TextView.class);
    target.tvBackUp = Utils.findRequiredViewAsType(source, R.id.tv_back_up, "field 'tvBackUp'", TextView.class);
    // Field name and id differ here (tvtousu against tv_tousu_su), so trace this view by its id
    // rather than by the field name.
    target.tvtousu = Utils.findRequiredViewAsType(source, R.id.tv_tousu_su, "field 'tvtousu'", TextView.class);
    target.tvCuiBan = Utils.findRequiredViewAsType(source, R.id.tv_cui_ban, "field 'tvCuiBan'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    // These two rows are AutoLinearLayout from the autolayout library, so the layout must declare
    // that class, not a plain LinearLayout.
    target.allMessage = Utils.findRequiredViewAsType(source, R.id.all_message, "field 'allMessage'", AutoLinearLayout.class);
    target.allPhone = Utils.findRequiredViewAsType(source, R.id.all_phone, "field 'allPhone'", AutoLinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // From here the views come in groups that share an id prefix: not, connect, yes, paika and
    // commission. Each group starts with a RelativeLayout container. The not group then binds an
    // inner RelativeLayout and title, time and pl texts. The others bind a LinearLayout, a
    // RecyclerView and a GridView. Every group has a round view and a status text.
    target.mNot_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_not_rela_zong, "field 'mNot_rela_zong'", RelativeLayout.class);
    target.mNot_rela = Utils.findRequiredViewAsType(source, R.id.client_relate_not_rela, "field 'mNot_rela'", RelativeLayout.class);
    target.mNot_tiitle = Utils.findRequiredViewAsType(source, R.id.client_relate_not_tiitle, "field 'mNot_tiitle'", TextView.class);
    target.mNot_time = Utils.findRequiredViewAsType(source, R.id.client_relate_not_time, "field 'mNot_time'", TextView.class);
    target.mNot_pl = Utils.findRequiredViewAsType(source, R.id.client_relate_not_pl, "field 'mNot_pl'", TextView.class);
    // findRequiredView has no type argument, so this binds as a plain View with no class check;
    // the other round views work the same way.
    target.mNot_round = Utils.findRequiredView(source, R.id.client_relate_not_round, "field 'mNot_round'");
    target.mNot_line = Utils.findRequiredViewAsType(source, R.id.client_relate_not_line, "field 'mNot_line'", TextView.class);
    target.mNot_status = Utils.findRequiredViewAsType(source, R.id.client_relate_not_status, "field 'mNot_status'", TextView.class);
    target.mConnect_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_zong, "field 'mConnect_rela_zong'", RelativeLayout.class);
    // Ids ending in _yes bind to fields ending in _linear, so in these groups the field names do
    // not mirror the id names.
    target.mConnect_rela_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_yes, "field 'mConnect_rela_linear'", LinearLayout.class);
    target.mConnect_rela_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_recycle, "field 'mConnect_rela_recycle'", RecyclerView.class);
    target.mConnect_rela_gridview = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_gridview, "field 'mConnect_rela_gridview'", GridView.class);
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
    // Unlike the four groups above it, the commission group binds no line view, and its grid id is
    // spelled grideview.
    target.commission_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_rela_zong, "field 'commission_rela_zong'", RelativeLayout.class);
    target.commission_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_yes, "field 'commission_linear'", LinearLayout.class);
    target.commission_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_recycle, "field 'commission_recycle'", RecyclerView.class);
    target.commission_grideview = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_grideview, "field 'commission_grideview'", GridView.class);
    target.mCommission_round = Utils.findRequiredView(source, R.id.client_relate_commission_round, "field 'mCommission_round'");
    target.mCommission_status = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_status, "field 'mCommission_status'", TextView.class);
    target.tvProtect = Utils.findRequiredViewAsType(source, R.id.tv_protect, "field 'tvProtect'", TextView.class);
  }

  /**
   * Clears the binding: after this call, the activity's fields no longer point at views of the old
   * layout.
   */
  @Override
  public void unbind() {
    // Copies target to a local and throws if it is already null, so a second unbind fails at once.
    // It then clears this.target before nulling the views.
    KeHuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. The activity then holds no view
    // references, and any later dereference of these fields throws NullPointerException.
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.ivCall = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.ivHeader = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvOpen = null;
    target.tvBuildName = null;
    target.tvKehuType = null;
    target.tvRecommandTime = null;
    target.tvBackUp = null;
    target.tvtousu = null;
    target.tvCuiBan = null;
    target.tvBuyerName = null;
    target.allMessage = null;
    target.allPhone = null;
    target.tvText = null;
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
    target.tvProtect = null;
  }
}
