/*
 * Binds the views of MyFriendListActivity's layout to that activity's fields and releases them
 * again, using ButterKnife's Utils helpers. The constructor looks up every view once by id and
 * stores it on the target, so all the activity's fields are set together or construction fails.
 * unbind() is the single way back: it drops the stored target and sets each of those same fields
 * to null. It may run only once per binding.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MyFriendListActivity_ViewBinding implements Unbinder {
  private MyFriendListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public MyFriendListActivity_ViewBinding(MyFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws when the id is absent from source; the quoted field name only
   * appears in that error message. The typed variant also fails when the found view is not of the
   * given class.
   */
  public MyFriendListActivity_ViewBinding(MyFriendListActivity target, View source) {
    this.target = target;

    // Untyped lookup, so the field receives a plain View; the same holds for mTranslucentView.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.view_text_title_bg, "field 'mLinearTitle'", LinearLayout.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHint'", TextView.class);
    target.mRelaveSreach = Utils.findRequiredViewAsType(source, R.id.relave_sreach, "field 'mRelaveSreach'", RelativeLayout.class);
    target.mLlSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'mLlSreach'", LinearLayout.class);
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mSearchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mSearchBack'", TextView.class);
    target.mLinearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
    target.mElvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'mElvList'", ExpandableListView.class);
    // SideBar is an app view class, so the layout must declare this id with that type.
    target.mSbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'mSbBar'", SideBar.class);
    target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
    target.mLinearlayoutTitle = Utils.findRequiredViewAsType(source, R.id.linearlayout_title, "field 'mLinearlayoutTitle'", LinearLayout.class);
    target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'mListLayout'", AutoFrameLayout.class);
    target.mAllEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'mAllEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared before the fields are nulled, so a second
    // unbind() finds null and throws instead of clearing twice.
    MyFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order and set as they were bound; a field added to the
    // constructor needs a matching line here.
    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mTextHint = null;
    target.mRelaveSreach = null;
    target.mLlSreach = null;
    target.mSearchEtInput = null;
    target.mSearchBack = null;
    target.mLinearSearch = null;
    target.mElvList = null;
    target.mSbBar = null;
    target.mSearchIvDelete = null;
    target.mLinearlayoutTitle = null;
    target.mTranslucentView = null;
    target.mListLayout = null;
    target.mAllEmpty = null;
  }
}
