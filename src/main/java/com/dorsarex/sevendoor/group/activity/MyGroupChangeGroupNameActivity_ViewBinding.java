/*
 * Connects each view field of the circle-name editing activity to its view by id, and clears those
 * fields on unbind. All lookups happen in the constructor, and each binding may be unbound once.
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

public class MyGroupChangeGroupNameActivity_ViewBinding implements Unbinder {
  private MyGroupChangeGroupNameActivity target;

  /**
   * Searches the activity's whole window, so the content view must be set before this runs.
   */
  public MyGroupChangeGroupNameActivity_ViewBinding(MyGroupChangeGroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupChangeGroupNameActivity_ViewBinding(MyGroupChangeGroupNameActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that error.
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mEditGroupname = Utils.findRequiredViewAsType(source, R.id.edit_groupname, "field 'mEditGroupname'", EditText.class);
    target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
    target.mTextview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextview'", TextView.class);
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupChangeGroupNameActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mEditGroupname = null;
    target.mSearchIvDelete = null;
    target.mTextview = null;
    target.linearTitle = null;
  }
}
