/*
 * Butter Knife view binding for CreateGroupActActivity: the constructor finds each @BindView id in
 * the given view tree and assigns it to the matching activity field, and unbind nulls those fields
 * again. ButterKnife.bind(this) in the activity's onCreate creates it against the window's decor
 * view.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;

public class CreateGroupActActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it, and a null value marks a second unbind.
   */
  private CreateGroupActActivity target;

  public CreateGroupActActivity_ViewBinding(CreateGroupActActivity target) {
    // Searches the whole view tree of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActActivity_ViewBinding(CreateGroupActActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so the activity's layout must contain all thirteen views.
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearLocation = Utils.findRequiredViewAsType(source, R.id.linear_location, "field 'mLinearLocation'", LinearLayout.class);
    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'mTextLocation'", TextView.class);
    target.mGridviewImage = Utils.findRequiredViewAsType(source, R.id.gridview_image, "field 'mGridviewImage'", CustomGridView.class);
    target.mTextStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'mTextStart'", TextView.class);
    target.mTextStop = Utils.findRequiredViewAsType(source, R.id.text_stop, "field 'mTextStop'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditAdress = Utils.findRequiredViewAsType(source, R.id.edit_adress, "field 'mEditAdress'", EditText.class);
    target.mEidtDesc = Utils.findRequiredViewAsType(source, R.id.eidt_desc, "field 'mEidtDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateGroupActActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field, one for each lookup in the constructor.
    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mRlTitle = null;
    target.mNext = null;
    target.mImageRight = null;
    target.mLinearLocation = null;
    target.mTextLocation = null;
    target.mGridviewImage = null;
    target.mTextStart = null;
    target.mTextStop = null;
    target.mEditName = null;
    target.mEditAdress = null;
    target.mEidtDesc = null;
  }
}
