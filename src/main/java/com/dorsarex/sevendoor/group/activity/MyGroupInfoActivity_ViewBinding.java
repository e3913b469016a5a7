/*
 * Connects the circle info screen's views to the activity's fields by id: the member and tag
 * grids, description, pin-to-top and notify switches, name and nickname rows, action texts and the
 * title bar. The constructor fills every field at once and fails on the first id that is missing
 * or of the wrong class. unbind nulls the same fields so the activity no longer holds the views.
 * The title bar uses the same ids as the name editing screen, so both layouts share that header.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.hyphenate.easeui.widget.EaseSwitchButton;

public class MyGroupInfoActivity_ViewBinding implements Unbinder {
  private MyGroupInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place.
   */
  public MyGroupInfoActivity_ViewBinding(MyGroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupInfoActivity_ViewBinding(MyGroupInfoActivity target, View source) {
    this.target = target;

    // Member and tag lists are CustomGridView instances, so the target fields must be declared
    // with that type or a supertype.
    target.mGridViewMember = Utils.findRequiredViewAsType(source, R.id.gridView_member, "field 'mGridViewMember'", CustomGridView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mGridViewTag = Utils.findRequiredViewAsType(source, R.id.gridView_tag, "field 'mGridViewTag'", CustomGridView.class);
    target.mLinearGroupDesc = Utils.findRequiredViewAsType(source, R.id.linear_group_desc, "field 'mLinearGroupDesc'", LinearLayout.class);
    target.mTextGroupDesc = Utils.findRequiredViewAsType(source, R.id.text_group_desc, "field 'mTextGroupDesc'", TextView.class);
    // Pin-to-top and notification toggles are EaseSwitchButton views, each with its own row layout
    // field bound next to it.
    target.mSwitchIsTop = Utils.findRequiredViewAsType(source, R.id.switch_is_top, "field 'mSwitchIsTop'", EaseSwitchButton.class);
    target.mLinearSwitchTop = Utils.findRequiredViewAsType(source, R.id.linear_switch_top, "field 'mLinearSwitchTop'", LinearLayout.class);
    target.mSwitchIsNotify = Utils.findRequiredViewAsType(source, R.id.switch_is_notify, "field 'mSwitchIsNotify'", EaseSwitchButton.class);
    target.mLinearSwitchNotify = Utils.findRequiredViewAsType(source, R.id.linear_switch_notify, "field 'mLinearSwitchNotify'", LinearLayout.class);
    target.mTextChange = Utils.findRequiredViewAsType(source, R.id.text_change, "field 'mTextChange'", TextView.class);
    target.mTextLogout = Utils.findRequiredViewAsType(source, R.id.text_logout, "field 'mTextLogout'", TextView.class);
    target.mTextDel = Utils.findRequiredViewAsType(source, R.id.text_del, "field 'mTextDel'", TextView.class);
    target.mActivityMyGroupInfo = Utils.findRequiredViewAsType(source, R.id.activity_my_group_info, "field 'mActivityMyGroupInfo'", LinearLayout.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
    target.mLinearTag = Utils.findRequiredViewAsType(source, R.id.linear_tag, "field 'mLinearTag'", LinearLayout.class);
    target.mImageDesc = Utils.findRequiredViewAsType(source, R.id.image_desc, "field 'mImageDesc'", ImageView.class);
    target.mTextAuth = Utils.findRequiredViewAsType(source, R.id.text_auth, "field 'mTextAuth'", TextView.class);
    target.mImageAuth = Utils.findRequiredViewAsType(source, R.id.image_auth, "field 'mImageAuth'", ImageView.class);
    target.mLinearGroupAuth = Utils.findRequiredViewAsType(source, R.id.linear_group_auth, "field 'mLinearGroupAuth'", LinearLayout.class);
    target.mLinearGroupname = Utils.findRequiredViewAsType(source, R.id.linear_groupname, "field 'mLinearGroupname'", LinearLayout.class);
    target.mTextGroupnum = Utils.findRequiredViewAsType(source, R.id.text_groupnum, "field 'mTextGroupnum'", TextView.class);
    target.mTextClear = Utils.findRequiredViewAsType(source, R.id.text_clear, "field 'mTextClear'", TextView.class);
    target.mImageGroupname = Utils.findRequiredViewAsType(source, R.id.image_groupname, "field 'mImageGroupname'", ImageView.class);
    target.mTextMyStagename = Utils.findRequiredViewAsType(source, R.id.text_my_stagename, "field 'mTextMyStagename'", TextView.class);
    target.mLinearMyStagename = Utils.findRequiredViewAsType(source, R.id.linear_my_stagename, "field 'mLinearMyStagename'", LinearLayout.class);
    target.mImageChangeTag = Utils.findRequiredViewAsType(source, R.id.image_change_tag, "field 'mImageChangeTag'", ImageView.class);
    // Looked up without a class check, unlike the other fields, so any view type at this id is
    // accepted.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // Title bar views share ids with the name editing screen's header; here the bar layout binds
    // to mLinearTitle rather than linearTitle.
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing this.target before the field resets makes a repeated unbind throw an
    // IllegalStateException.
    MyGroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every one of the 33 fields set in the constructor, in the same order, so no view
    // reference outlives the binding.
    target.mGridViewMember = null;
    target.mTextName = null;
    target.mGridViewTag = null;
    target.mLinearGroupDesc = null;
    target.mTextGroupDesc = null;
    target.mSwitchIsTop = null;
    target.mLinearSwitchTop = null;
    target.mSwitchIsNotify = null;
    target.mLinearSwitchNotify = null;
    target.mTextChange = null;
    target.mTextLogout = null;
    target.mTextDel = null;
    target.mActivityMyGroupInfo = null;
    target.mTextNum = null;
    target.mLinearTag = null;
    target.mImageDesc = null;
    target.mTextAuth = null;
    target.mImageAuth = null;
    target.mLinearGroupAuth = null;
    target.mLinearGroupname = null;
    target.mTextGroupnum = null;
    target.mTextClear = null;
    target.mImageGroupname = null;
    target.mTextMyStagename = null;
    target.mLinearMyStagename = null;
    target.mImageChangeTag = null;
    target.mViewLine = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mLinearTitle = null;
    target.mImageRight = null;
  }
}
