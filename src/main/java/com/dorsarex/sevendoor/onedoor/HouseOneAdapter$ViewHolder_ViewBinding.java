/*
 * Fills every view field of a HouseOneAdapter.ViewHolder from one inflated row and clears those
 * fields again on unbind. The constructor does all the lookups at once, each by resource id and
 * expected type. unbind can run only once, because it clears its target before nulling the fields.
 * ButterKnife.bind, called in the ViewHolder constructor, finds this class by the holder's binary
 * class name plus "_ViewBinding", which is why the name contains '$'.
 */
package com.dorsarex.sevendoor.onedoor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.utils.StarRatingView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HouseOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set in the constructor and nulled by the first unbind.
   */
  private HouseOneAdapter.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException if the row lacks the id or the view has another type,
   * and the quoted field text appears only in that message. The row layout must therefore contain
   * every id listed below.
   */
  public HouseOneAdapter$ViewHolder_ViewBinding(HouseOneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.mIconText = Utils.findRequiredViewAsType(source, R.id.icon_text, "field 'mIconText'", TextView.class);
    target.customerConfirm = Utils.findRequiredViewAsType(source, R.id.customer_confirm, "field 'customerConfirm'", TextView.class);
    target.statusZb = Utils.findRequiredViewAsType(source, R.id.status_zb, "field 'statusZb'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.textRewark = Utils.findRequiredViewAsType(source, R.id.text_rewark, "field 'textRewark'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.weituoren = Utils.findRequiredViewAsType(source, R.id.weituoren, "field 'weituoren'", TextView.class);
    target.houseDetailLl = Utils.findRequiredViewAsType(source, R.id.house_detail_ll, "field 'houseDetailLl'", LinearLayout.class);
    target.xiangqingTv = Utils.findRequiredViewAsType(source, R.id.xiangqing_tv, "field 'xiangqingTv'", TextView.class);
    target.xiala = Utils.findRequiredViewAsType(source, R.id.xiala, "field 'xiala'", ImageView.class);
    target.mShowDetail = Utils.findRequiredViewAsType(source, R.id.show_detail, "field 'mShowDetail'", LinearLayout.class);
    // The field name and the id differ here: mCustormer comes from customer_ratingbars and is
    // typed as the app's StarRatingView.
    target.mCustormer = Utils.findRequiredViewAsType(source, R.id.customer_ratingbars, "field 'mCustormer'", StarRatingView.class);
    target.mRatingTime = Utils.findRequiredViewAsType(source, R.id.customer_rating_time, "field 'mRatingTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.customer_content, "field 'mContent'", TextView.class);
    // Looked up as a RecyclerView; the adapter gives it a layout manager and an adapter on every
    // bind of a reviewed row.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.customer_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.customerEvaluation = Utils.findRequiredViewAsType(source, R.id.customer_evaluation, "field 'customerEvaluation'", LinearLayout.class);
    target.mMyMessage = Utils.findRequiredViewAsType(source, R.id.my_message, "field 'mMyMessage'", ImageView.class);
    target.mMyPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'mMyPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseOneAdapter.ViewHolder target = this.target;
    // Reading and clearing target before nulling the fields makes a repeated unbind fail at once
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the holder keeps no views after
    // unbinding.
    target.icon = null;
    target.projectName = null;
    target.mIconText = null;
    target.customerConfirm = null;
    target.statusZb = null;
    target.time = null;
    target.textRewark = null;
    target.area = null;
    target.name = null;
    target.address = null;
    target.price = null;
    target.commission = null;
    target.note = null;
    target.weituoren = null;
    target.houseDetailLl = null;
    target.xiangqingTv = null;
    target.xiala = null;
    target.mShowDetail = null;
    target.mCustormer = null;
    target.mRatingTime = null;
    target.mContent = null;
    target.mRecycleView = null;
    target.customerEvaluation = null;
    target.mMyMessage = null;
    target.mMyPhone = null;
  }
}
