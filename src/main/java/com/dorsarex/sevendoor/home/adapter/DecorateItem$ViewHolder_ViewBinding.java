/*
 * Connects the row views of a decorate list item to the fields of DecorateItem.ViewHolder and
 * later releases them. The constructor looks up each view by its resource id inside the row root
 * and stores it in the holder, and unbind nulls every one of those fields again. The holder kept
 * in target is the only state: it is set on construction and cleared on the first unbind, so
 * binding must come before unbinding, and unbinding works once.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.HorizontalListView;
import com.hyphenate.easeui.circleimageview.CircleImageView;

public class DecorateItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null means unbind has already run, which is what the check in unbind
   * relies on.
   */
  private DecorateItem.ViewHolder target;

  public DecorateItem$ViewHolder_ViewBinding(DecorateItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source and throws at once if the id is absent or, for the typed
    // lookups, if the view is not of the given class; the quoted field name only labels that
    // error.
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextCommission = Utils.findRequiredViewAsType(source, R.id.text_commission, "field 'mTextCommission'", TextView.class);
    // Plain findRequiredView is used where the holder field is declared as View, so no type check
    // is made for these ids.
    target.mTextTuijian = Utils.findRequiredView(source, R.id.text_tuijian, "field 'mTextTuijian'");
    target.consultantElevationView = Utils.findRequiredViewAsType(source, R.id.consultant_elevation_view, "field 'consultantElevationView'", ImageView.class);
    target.mTextVisitMoney = Utils.findRequiredViewAsType(source, R.id.text_visit_money, "field 'mTextVisitMoney'", TextView.class);
    target.mTextRecommendCount = Utils.findRequiredViewAsType(source, R.id.text_recommend_count, "field 'mTextRecommendCount'", TextView.class);
    target.mTextFinishCommission = Utils.findRequiredViewAsType(source, R.id.text_finish_commission, "field 'mTextFinishCommission'", TextView.class);
    target.mIamgeThumb = Utils.findRequiredViewAsType(source, R.id.iamge_thumb, "field 'mIamgeThumb'", ImageView.class);
    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'mTextLocation'", TextView.class);
    target.mAddressLl = Utils.findRequiredView(source, R.id.address_ll, "field 'mAddressLl'");
    target.mTextHouseLayoutOne = Utils.findRequiredViewAsType(source, R.id.text_house_layout_one, "field 'mTextHouseLayoutOne'", TextView.class);
    target.mTextHouseLayoutTwo = Utils.findRequiredViewAsType(source, R.id.text_house_layout_two, "field 'mTextHouseLayoutTwo'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mImageShareRed = Utils.findRequiredViewAsType(source, R.id.image_share_red, "field 'mImageShareRed'", ImageView.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_Share, "field 'mImageShare'", ImageView.class);
    target.mListviewUser = Utils.findRequiredViewAsType(source, R.id.listview_user, "field 'mListviewUser'", HorizontalListView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.viewtop = Utils.findRequiredView(source, R.id.view_top, "field 'viewtop'");
    target.mVerifyStatus = Utils.findRequiredViewAsType(source, R.id.verify_status, "field 'mVerifyStatus'", TextView.class);
    target.lineTuijian = Utils.findRequiredView(source, R.id.line_tuijian, "field 'lineTuijian'");
  }

  @Override
  public void unbind() {
    DecorateItem.ViewHolder target = this.target;
    // A second unbind ends here with an exception instead of clearing a holder that is already
    // empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields, so afterwards the binding holds no reference to the
    // holder.
    this.target = null;

    target.mImageIcon = null;
    target.mTextName = null;
    target.mTextCommission = null;
    target.mTextTuijian = null;
    target.consultantElevationView = null;
    target.mTextVisitMoney = null;
    target.mTextRecommendCount = null;
    target.mTextFinishCommission = null;
    target.mIamgeThumb = null;
    target.mTextLocation = null;
    target.mAddressLl = null;
    target.mTextHouseLayoutOne = null;
    target.mTextHouseLayoutTwo = null;
    target.mLinearLayout = null;
    target.mImageShareRed = null;
    target.mImageShare = null;
    target.mListviewUser = null;
    target.lineView = null;
    target.viewtop = null;
    target.mVerifyStatus = null;
    target.lineTuijian = null;
  }
}
