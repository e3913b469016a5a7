/*
 * Binds Certifi_VipActivity's view fields to views found by id under source; the one-argument
 * constructor uses the window's decor view. Each lookup throws if its view is missing or has the
 * wrong type. No click listeners are set here, because the activity attaches its own in
 * setListener. unbind() clears target, then nulls every bound field, so a second call throws
 * IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class Certifi_VipActivity_ViewBinding implements Unbinder {
  private Certifi_VipActivity target;

  public Certifi_VipActivity_ViewBinding(Certifi_VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Certifi_VipActivity_ViewBinding(Certifi_VipActivity target, View source) {
    this.target = target;

    // The field is a plain View, so this lookup needs no type check or cast.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mViewTextTitleBg = Utils.findRequiredViewAsType(source, R.id.view_text_title_bg, "field 'mViewTextTitleBg'", LinearLayout.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'mTextInfo'", EditText.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.mRlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'mRlCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    Certifi_VipActivity target = this.target;
    // target is cleared before the fields are nulled, so calling unbind() again stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mViewTextTitleBg = null;
    target.mTextInfo = null;
    target.picture = null;
    target.mRlCommit = null;
  }
}
