/*
 * ButterKnife view binder for PictrueFragment. The constructor looks up each of the six views by
 * id in the inflated layout and assigns it to the matching fragment field; lookup fails if a view
 * is missing or has the wrong type. unbind nulls the same fields.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.scaleview.ScaleView;

public class PictrueFragment_ViewBinding implements Unbinder {
  private PictrueFragment target;

  public PictrueFragment_ViewBinding(PictrueFragment target, View source) {
    this.target = target;

    target.scalePicItem = Utils.findRequiredViewAsType(source, R.id.scale_pic_item, "field 'scalePicItem'", ScaleView.class);
    target.mTitke = Utils.findRequiredViewAsType(source, R.id.titke, "field 'mTitke'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.llPicItem = Utils.findRequiredViewAsType(source, R.id.ll_pic_item, "field 'llPicItem'", LinearLayout.class);
    target.scalePicItemPic = Utils.findRequiredViewAsType(source, R.id.scale_pic_item_pic, "field 'scalePicItemPic'", ScaleView.class);
    target.scalePicItemSv = Utils.findRequiredViewAsType(source, R.id.scale_pic_item_sv, "field 'scalePicItemSv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PictrueFragment target = this.target;
    // The target is cleared on the first call, so a second unbind on the same binding throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scalePicItem = null;
    target.mTitke = null;
    target.mArea = null;
    target.llPicItem = null;
    target.scalePicItemPic = null;
    target.scalePicItemSv = null;
  }
}
