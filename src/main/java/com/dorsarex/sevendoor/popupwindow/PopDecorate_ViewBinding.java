/*
 * Binds and releases the nine views of a PopDecorate. The constructor finds each one in source by
 * id, checks its type and stores it in the matching target field; unbind resets them all to null.
 * PopDecorate's constructor depends on this binding, through ButterKnife.bind, before it sets any
 * text or listeners.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class PopDecorate_ViewBinding implements Unbinder {
  private PopDecorate target;

  /**
   * A missing id, or a view of another type, throws at once with the field name in the message. So
   * every one of these ids must exist in the pop_decotate_info layout that PopDecorate inflates.
   */
  public PopDecorate_ViewBinding(PopDecorate target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mImageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'mImageMsg'", ImageView.class);
    target.mImagePhone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'mImagePhone'", ImageView.class);
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", CircleImageView.class);
    target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
    target.mTextAddfriend = Utils.findRequiredViewAsType(source, R.id.text_addfriend, "field 'mTextAddfriend'", TextView.class);
    target.mTextNote = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'mTextNote'", EditText.class);
    target.mRelaveNote = Utils.findRequiredViewAsType(source, R.id.relave_note, "field 'mRelaveNote'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    PopDecorate target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run again. After unbind the
    // popup's view fields are null, so its listeners and network callbacks must no longer touch
    // them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextPhone = null;
    target.mImageMsg = null;
    target.mImagePhone = null;
    target.mImageIcon = null;
    target.mTextSure = null;
    target.mTextAddfriend = null;
    target.mTextNote = null;
    target.mRelaveNote = null;
  }
}
