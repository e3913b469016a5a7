/*
 * Butter Knife view binding for CreatGroupAddMemberActivity: the constructor looks up each layout
 * view by id and stores it in the activity's fields, and unbind clears them again. A binding
 * serves one activity instance, and unbind may run only once; a second call throws. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set when it runs or the lookups fail.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.zhy.autolayout.AutoLinearLayout;

public class CreatGroupAddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CreatGroupAddMemberActivity target;

  public CreatGroupAddMemberActivity_ViewBinding(CreatGroupAddMemberActivity target) {
    // Searches the whole view tree of the activity's window for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public CreatGroupAddMemberActivity_ViewBinding(CreatGroupAddMemberActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view is not of the given class, so a layout change that drops or retypes one of these
    // views fails here at bind time rather than later through a null field.
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mListTongxunlu = Utils.findRequiredViewAsType(source, R.id.list_tongxunlu, "field 'mListTongxunlu'", ListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
    target.mCkAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'mCkAll'", CheckBox.class);
    target.mInvite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'mInvite'", TextView.class);
    target.mLinearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'mLinearAll'", AutoLinearLayout.class);
    target.mActivityAddMember = Utils.findRequiredViewAsType(source, R.id.activity_add_member, "field 'mActivityAddMember'", LinearLayout.class);
    target.mRelaveSreach = Utils.findRequiredViewAsType(source, R.id.relave_sreach, "field 'mRelaveSreach'", RelativeLayout.class);
    target.mLlSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'mLlSreach'", LinearLayout.class);
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mLinearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mSearchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mSearchBack'", TextView.class);
    // Bound as a plain View with no type check, since no class is passed.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.viewTextTitleBg = Utils.findRequiredViewAsType(source, R.id.view_text_title_bg, "field 'viewTextTitleBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreatGroupAddMemberActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity no longer holds its views; each field bound in
    // the constructor is nulled here, so a field added there needs a matching line here.
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mListTongxunlu = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.mCkAll = null;
    target.mInvite = null;
    target.mLinearAll = null;
    target.mActivityAddMember = null;
    target.mRelaveSreach = null;
    target.mLlSreach = null;
    target.mSearchEtInput = null;
    target.mLinearSearch = null;
    target.mLinearTitle = null;
    target.mSearchBack = null;
    target.mViewTextTitle = null;
    target.mImageRight = null;
    target.viewTextTitleBg = null;
  }
}
