/*
 * Assigns the view fields of SettingPasswordActivity from its layout and later releases them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in the given view and stores it in the matching field, throwing if a view is missing or
 * of the wrong type. unbind clears every field and can succeed only once per binding.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private SettingPasswordActivity target;

  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when a view cannot be found or cast;
    // mEditPhone is looked up as a TextView, matching its declared type.
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", TextView.class);
    target.mTextGetCode = Utils.findRequiredViewAsType(source, R.id.text_getCode, "field 'mTextGetCode'", TextView.class);
    target.mSettingFeedback = Utils.findRequiredViewAsType(source, R.id.setting_feedback, "field 'mSettingFeedback'", RelativeLayout.class);
    target.mEditInputcode = Utils.findRequiredViewAsType(source, R.id.edit_inputcode, "field 'mEditInputcode'", EditText.class);
    target.mEditPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'mEditPass'", EditText.class);
    target.mTextSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'mTextSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the null check above and throws instead
    // of silently repeating.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.mTitleImgBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mEditPhone = null;
    target.mTextGetCode = null;
    target.mSettingFeedback = null;
    target.mEditInputcode = null;
    target.mEditPass = null;
    target.mTextSubmit = null;
  }
}
