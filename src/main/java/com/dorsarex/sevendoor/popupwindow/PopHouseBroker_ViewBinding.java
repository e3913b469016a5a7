/*
 * Connects PopHouseBroker's annotated view fields to the views in its inflated layout and can
 * later clear them. The constructor looks up each id in the source view and assigns the result,
 * cast where the field has a concrete type. unbind nulls the same fields and may be called only
 * once.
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

public class PopHouseBroker_ViewBinding implements Unbinder {
  private PopHouseBroker target;

  /**
   * findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
   * from the layout or the view has another type.
   */
  public PopHouseBroker_ViewBinding(PopHouseBroker target, View source) {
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
    target.mLinearPopLayout = Utils.findRequiredViewAsType(source, R.id.linear_pop_layout, "field 'mLinearPopLayout'", AutoLinearLayout.class);
    // Plain View fields need no cast, so findRequiredView is enough here.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
  }

  @Override
  public void unbind() {
    PopHouseBroker target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields marks this binding as used, so a repeat call
    // fails.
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
    target.mLinearPopLayout = null;

    target.mView1 = null;
    target.mView2 = null;

  }
}
