/*
 * Binds VideoImageDataFragment's six annotated views inside the fragment's inflated view and
 * clears them on unbind. It has only the constructor that takes an explicit source view, which the
 * fragment passes in from onCreateView.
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

public class VideoImageDataFragment_ViewBinding implements Unbinder {
  private VideoImageDataFragment target;

  public VideoImageDataFragment_ViewBinding(VideoImageDataFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, so the layout must
    // define all six views with these types.
    target.scalePicItem = Utils.findRequiredViewAsType(source, R.id.scale_pic_item, "field 'scalePicItem'", ScaleView.class);
    target.mTitke = Utils.findRequiredViewAsType(source, R.id.titke, "field 'mTitke'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.llPicItem = Utils.findRequiredViewAsType(source, R.id.ll_pic_item, "field 'llPicItem'", LinearLayout.class);
    target.scalePicItemPic = Utils.findRequiredViewAsType(source, R.id.scale_pic_item_pic, "field 'scalePicItemPic'", ScaleView.class);
    target.scalePicItemSv = Utils.findRequiredViewAsType(source, R.id.scale_pic_item_sv, "field 'scalePicItemSv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    VideoImageDataFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null until the next bind.
    target.scalePicItem = null;
    target.mTitke = null;
    target.mArea = null;
    target.llPicItem = null;
    target.scalePicItemPic = null;
    target.scalePicItemSv = null;
  }
}
