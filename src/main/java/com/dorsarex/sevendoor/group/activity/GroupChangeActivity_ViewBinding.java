/*
 * Fills each @BindView field of GroupChangeActivity by looking up its view id under a root view
 * and checking its type, and clears those fields again in unbind. The one-argument constructor
 * uses the window's decor view as the root, so the layout must already be set when it runs. unbind
 * may run only once per binding.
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

public class GroupChangeActivity_ViewBinding implements Unbinder {
  private GroupChangeActivity target;

  public GroupChangeActivity_ViewBinding(GroupChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChangeActivity_ViewBinding(GroupChangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // layout or the view has a different type.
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
    target.mTextLogout = Utils.findRequiredViewAsType(source, R.id.text_logout, "field 'mTextLogout'", TextView.class);
    target.mListTongxunlu = Utils.findRequiredViewAsType(source, R.id.list_tongxunlu, "field 'mListTongxunlu'", ListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    target.mActivityGroupChange = Utils.findRequiredViewAsType(source, R.id.activity_group_change, "field 'mActivityGroupChange'", LinearLayout.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChangeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping references to its views after unbinding.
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
