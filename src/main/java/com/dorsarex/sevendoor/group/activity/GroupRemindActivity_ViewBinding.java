/*
 * Connects GroupRemindActivity's annotated view fields to the views in its layout and lets them be
 * released, following ButterKnife's Unbinder interface. Construction performs every lookup at once
 * against a root view. unbind clears that same set of fields and its own target reference, and a
 * second unbind throws.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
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

public class GroupRemindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a repeated call.
   */
  private GroupRemindActivity target;

  public GroupRemindActivity_ViewBinding(GroupRemindActivity target) {
    // Defaults the search root to the decor view, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view is not the stated class, so
   * the layout must contain all seventeen ids.
   */
  public GroupRemindActivity_ViewBinding(GroupRemindActivity target, View source) {
    this.target = target;

    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mRelaveSreach = Utils.findRequiredViewAsType(source, R.id.relave_sreach, "field 'mRelaveSreach'", RelativeLayout.class);
    target.mLlSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'mLlSreach'", LinearLayout.class);
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mSearchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mSearchBack'", TextView.class);
    target.mLinearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
    // Required even though the activity only hides this view, so removing text_logout from the
    // layout would make binding fail.
    target.mTextLogout = Utils.findRequiredViewAsType(source, R.id.text_logout, "field 'mTextLogout'", TextView.class);
    target.mListTongxunlu = Utils.findRequiredViewAsType(source, R.id.list_tongxunlu, "field 'mListTongxunlu'", ListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    target.mActivityGroupChange = Utils.findRequiredViewAsType(source, R.id.activity_group_change, "field 'mActivityGroupChange'", LinearLayout.class);
    // The count label is required as well, although initView keeps it hidden.
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupRemindActivity target = this.target;
    // Unbinding twice fails loudly instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so a network callback such as
    // the one in httpGroupMember that runs later would find them null.
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mLinearTitle = null;
    target.mRelaveSreach = null;
    target.mLlSreach = null;
    target.mSearchEtInput = null;
    target.mSearchBack = null;
    target.mLinearSearch = null;
    target.mTextLogout = null;
    target.mListTongxunlu = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.mNext = null;
    target.mActivityGroupChange = null;
    target.mTextNum = null;
  }
}
