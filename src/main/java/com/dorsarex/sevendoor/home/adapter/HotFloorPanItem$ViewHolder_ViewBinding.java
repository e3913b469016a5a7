/*
 * Wires the views of one inflated list row into the fields of HotFloorPanItem.ViewHolder and later
 * clears them. The constructor runs when ButterKnife.bind is called from the holder's constructor.
 * It looks up each view by id inside the given row root and stores it in the matching field.
 * unbind reverses that by nulling every field, and may succeed only once per binding object.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.HorizontalListView;
import com.dorsarex.sevendoor.publish.view.TagCloudView;

/**
 * Implements Unbinder so a caller of ButterKnife.bind gets a handle that can release the holder's
 * view references. ButterKnife finds this class by appending _ViewBinding to the holder's binary
 * name, so the class name has to follow HotFloorPanItem$ViewHolder.
 */
public class HotFloorPanItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private HotFloorPanItem.ViewHolder target;

  /**
   * source is the row root inflated from the list item layout. Every id looked up below has to
   * exist inside it or construction fails.
   */
  public HotFloorPanItem$ViewHolder_ViewBinding(HotFloorPanItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing. It also fails when the found view is not of the requested class, for
    // example if the img id were put on a TextView in the layout.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
    target.mShake = Utils.findRequiredViewAsType(source, R.id.shake_angle, "field 'mShake'", ImageView.class);
    target.customNameTv = Utils.findRequiredViewAsType(source, R.id.custom_name_tv, "field 'customNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.imgParent = Utils.findRequiredViewAsType(source, R.id.img_parent, "field 'imgParent'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.houseNature = Utils.findRequiredViewAsType(source, R.id.house_nature, "field 'houseNature'", TagCloudView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.returnPriceTv = Utils.findRequiredViewAsType(source, R.id.return_price_tv, "field 'returnPriceTv'", TextView.class);
    target.visitMoneyTv = Utils.findRequiredViewAsType(source, R.id.visit_money_tv, "field 'visitMoneyTv'", TextView.class);
    target.listviewUser = Utils.findRequiredViewAsType(source, R.id.listview_user, "field 'listviewUser'", HorizontalListView.class);
    target.consultantElevationView = Utils.findRequiredViewAsType(source, R.id.consultant_elevation_view, "field 'consultantElevationView'", ImageView.class);
    target.recommendCustomerImg = Utils.findRequiredViewAsType(source, R.id.recommend_customer_img, "field 'recommendCustomerImg'", ImageView.class);
    // Fields typed as plain View use findRequiredView, which checks that the view is present but
    // needs no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.llZan = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan'");
    target.llPinglun = Utils.findRequiredView(source, R.id.ll_pinglun, "field 'llPinglun'");
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", LinearLayout.class);
    target.linearFloor = Utils.findRequiredViewAsType(source, R.id.linear_floor, "field 'linearFloor'", LinearLayout.class);
    target.mLoupanItemId = Utils.findRequiredViewAsType(source, R.id.loupan_item_id, "field 'mLoupanItemId'", TextView.class);
    target.thinLine = Utils.findRequiredView(source, R.id.thin_line, "field 'thinLine'");
    target.thickLine = Utils.findRequiredView(source, R.id.thick_line, "field 'thickLine'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the holder can still be cleared after
    // this object has dropped its reference.
    HotFloorPanItem.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each nulled field drops one of the holder's references to the row's views. This list has to
    // stay in step with the fields assigned in the constructor.
    target.img = null;
    target.three = null;
    target.mShake = null;
    target.customNameTv = null;
    target.addressTv = null;
    target.imgParent = null;
    target.nameTv = null;
    target.houseNature = null;
    target.priceTv = null;
    target.returnPriceTv = null;
    target.visitMoneyTv = null;
    target.listviewUser = null;
    target.consultantElevationView = null;
    target.recommendCustomerImg = null;
    target.view1 = null;
    target.llZan = null;
    target.llPinglun = null;
    target.share = null;
    target.llShare = null;
    target.collect = null;
    target.llCollect = null;
    target.llMark = null;
    target.content = null;
    target.send = null;
    target.comment = null;
    target.linearFloor = null;
    target.mLoupanItemId = null;
    target.thinLine = null;
    target.thickLine = null;
  }
}
