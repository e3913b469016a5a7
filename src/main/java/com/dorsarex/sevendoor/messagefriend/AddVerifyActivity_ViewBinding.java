/*
 * Fills the nine view fields of AddVerifyActivity by id from a root view, and nulls them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class AddVerifyActivity_ViewBinding implements Unbinder {
  private AddVerifyActivity target;

  public AddVerifyActivity_ViewBinding(AddVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVerifyActivity_ViewBinding(AddVerifyActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredView helpers throw when the id is missing
    // from the layout or the view has a different type, naming the field in the message.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddVerifyActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mEtText = null;
    target.mIvClear = null;
  }
}
