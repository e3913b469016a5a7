/*
 * Looks up each view field of GroupChangeDescActivity by id in a source view, assigns it, and
 * clears every field again on unbind. The one-argument constructor uses the activity window's
 * decor view as the source. Each lookup is a required one, so a layout without one of these ids
 * fails during construction instead of leaving a null field.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class GroupChangeDescActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private GroupChangeDescActivity target;

  public GroupChangeDescActivity_ViewBinding(GroupChangeDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChangeDescActivity_ViewBinding(GroupChangeDescActivity target, View source) {
    this.target = target;

    // mViewTextTitle is a plain View, so it needs no type check; every other field is checked
    // against the class passed in.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mEditGroupname = Utils.findRequiredViewAsType(source, R.id.edit_groupname, "field 'mEditGroupname'", EditText.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mTextGroupdesc = Utils.findRequiredViewAsType(source, R.id.text_groupdesc, "field 'mTextGroupdesc'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChangeDescActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind sees the cleared
    // state.
    this.target = null;

    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mEditGroupname = null;
    target.mNum = null;
    target.mTextGroupdesc = null;
  }
}
