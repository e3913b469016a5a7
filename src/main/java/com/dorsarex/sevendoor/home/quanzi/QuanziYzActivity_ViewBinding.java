/*
 * Connects QuanziYzActivity's @BindView fields to views found by id, and sets them back to null on
 * unbind. The lookup happens once, during construction; unbind releases the activity and its views
 * and may be called only once.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class QuanziYzActivity_ViewBinding implements Unbinder {
  private QuanziYzActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public QuanziYzActivity_ViewBinding(QuanziYzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuanziYzActivity_ViewBinding(QuanziYzActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source, naming the field in the message; the
    // typed variants also throw if the view is not of the expected class.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mEdittextRemark = Utils.findRequiredViewAsType(source, R.id.edittext_remark, "field 'mEdittextRemark'", EditText.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
    target.viewTextTitleBg = Utils.findRequiredViewAsType(source, R.id.view_text_title_bg, "field 'viewTextTitleBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuanziYzActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be released even while the activity object itself is
    // still referenced.
    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mEdittextRemark = null;
    target.mDelete = null;
    target.viewTextTitleBg = null;
  }
}
