/*
 * Finds each of the sixteen bound views of GroupSystemApplyActivity by id under a root view and
 * stores it in the matching field. It sets all sixteen fields back to null on unbind.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.hyphenate.easeui.circleimageview.CircleImageView;

public class GroupSystemApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. After that it is null, which marks the bindings as
   * cleared.
   */
  private GroupSystemApplyActivity target;

  public GroupSystemApplyActivity_ViewBinding(GroupSystemApplyActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup here is required: if an id is missing from source, the call throws, and the quoted
   * field name appears in the message.
   */
  public GroupSystemApplyActivity_ViewBinding(GroupSystemApplyActivity target, View source) {
    this.target = target;

    // mViewTextTitle is declared as a plain View, so no type check or cast is needed for it.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    // The view under image_header must be a CircleImageView. A view of any other class makes the
    // typed lookup fail instead of returning it.
    target.mImageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'mImageHeader'", CircleImageView.class);
    target.mTextNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'mTextNickname'", TextView.class);
    target.mTextCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'mTextCode'", TextView.class);
    target.mTextMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'mTextMsg'", TextView.class);
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
    target.mGroupHeader = Utils.findRequiredViewAsType(source, R.id.group_header, "field 'mGroupHeader'", CircleImageView.class);
    target.mTextGroupname = Utils.findRequiredViewAsType(source, R.id.text_groupname, "field 'mTextGroupname'", TextView.class);
    target.mTextGroupDesc = Utils.findRequiredViewAsType(source, R.id.text_group_desc, "field 'mTextGroupDesc'", TextView.class);
    target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupSystemApplyActivity target = this.target;
    // A second call to unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the views. Any code that
    // touches these fields after unbind will meet null.
    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mImageHeader = null;
    target.mTextNickname = null;
    target.mTextCode = null;
    target.mTextMsg = null;
    target.mTextDesc = null;
    target.mGroupHeader = null;
    target.mTextGroupname = null;
    target.mTextGroupDesc = null;
    target.mTextSure = null;
  }
}
