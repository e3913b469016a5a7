/*
 * Assigns the view fields of SettingPayActivity from its layout and later releases them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in the given view and stores it in the matching field, throwing if a view is missing or
 * of the wrong type. unbind nulls every field and may succeed only once.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class SettingPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SettingPayActivity target;

  public SettingPayActivity_ViewBinding(SettingPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPayActivity_ViewBinding(SettingPayActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the view is absent or not of the
    // requested class.
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
    target.mSettingPassword = Utils.findRequiredViewAsType(source, R.id.setting_password, "field 'mSettingPassword'", RelativeLayout.class);
    target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'mTextView6'", TextView.class);
    target.mChangePassword = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'mChangePassword'", RelativeLayout.class);
    target.mHeimingdan = Utils.findRequiredViewAsType(source, R.id.heimingdan, "field 'mHeimingdan'", TextView.class);
    target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'mForgetPassword'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the null check and throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitleImgBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mTextView5 = null;
    target.mSettingPassword = null;
    target.mTextView6 = null;
    target.mChangePassword = null;
    target.mHeimingdan = null;
    target.mForgetPassword = null;
  }
}
