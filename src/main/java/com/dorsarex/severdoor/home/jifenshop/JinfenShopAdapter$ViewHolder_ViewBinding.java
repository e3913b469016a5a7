/*
 * Binds the list row's views to the fields of JinfenShopAdapter.ViewHolder by id, and clears them
 * again. The constructor resolves each view from the inflated row and stores it on the holder, so
 * after ButterKnife.bind in the holder's constructor every field is set. unbind nulls the fields
 * and may run only once. A missing view makes construction throw, and the message names the field.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.R;

public class JinfenShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this instance filled; it is null once unbind has run, which is how a
   * second unbind is detected.
   */
  private JinfenShopAdapter.ViewHolder target;

  public JinfenShopAdapter$ViewHolder_ViewBinding(JinfenShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row has no view with that id or the view
    // is of another type. The image id comes from com.cjj.R and the rest from the app's R.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.discount, "field 'mDiscount'", TextView.class);
    target.mSmallLevel = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.small_level, "field 'mSmallLevel'", TextView.class);
    target.mXiajia = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.xiajia, "field 'mXiajia'", TextView.class);
    target.mCanHuan = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.can_huan, "field 'mCanHuan'", TextView.class);
    target.mRlHuan = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.rl_huan, "field 'mRlHuan'", RelativeLayout.class);
    target.mGoodsPicture = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.goods_picture, "field 'mGoodsPicture'", FrameLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mMeDuihuan = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.me_duihuan, "field 'mMeDuihuan'", TextView.class);
    target.mTextView59 = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.textView59, "field 'mTextView59'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.total, "field 'mTotal'", TextView.class);
    target.mTextView60 = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.textView60, "field 'mTextView60'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.score, "field 'mScore'", TextView.class);
    target.mDiscountScore = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.discount_score, "field 'mDiscountScore'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, com.dorsarex.sevendoor.R.id.goods_price, "field 'mGoodsPrice'", LinearLayout.class);
    // levelView is kept as a plain View, so it is fetched without a type cast.
    target.levelView = Utils.findRequiredView(source, com.dorsarex.sevendoor.R.id.level_view, "field 'levelView'");
  }

  @Override
  public void unbind() {
    JinfenShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above and throws.
    this.target = null;

    target.mImage = null;
    target.mDiscount = null;
    target.mSmallLevel = null;
    target.mXiajia = null;
    target.mCanHuan = null;
    target.mRlHuan = null;
    target.mGoodsPicture = null;
    target.mTvUserName = null;
    target.mMeDuihuan = null;
    target.mTextView59 = null;
    target.mTotal = null;
    target.mTextView60 = null;
    target.mScore = null;
    target.mDiscountScore = null;
    target.mGoodsPrice = null;
    target.levelView = null;
  }
}
