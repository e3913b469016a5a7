/*
 * Binds GroupMemberActivity's view fields to views looked up by resource id, and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one takes any root view. Each field is assigned through Utils.findRequiredView or
 * findRequiredViewAsType, which fail when a required view is missing, and the typed form also
 * fails when the view has another type. unbind must follow construction and run only once: it
 * drops the activity reference first, so a second call throws IllegalStateException, and then it
 * nulls every field.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.SideBar;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private GroupMemberActivity target;

  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberActivity_ViewBinding(GroupMemberActivity target, View source) {
    this.target = target;

    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // mView1 is bound as a plain View, so no type check is made for it.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTextLogout = Utils.findRequiredViewAsType(source, R.id.text_logout, "field 'mTextLogout'", TextView.class);
    target.mListTongxunlu = Utils.findRequiredViewAsType(source, R.id.list_tongxunlu, "field 'mListTongxunlu'", ListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
    target.mActivityGroupMember2 = Utils.findRequiredViewAsType(source, R.id.activity_group_member2, "field 'mActivityGroupMember2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mImageRight = null;
    target.mRlTitle = null;
    target.mView1 = null;
    target.mTextLogout = null;
    target.mListTongxunlu = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.mActivityGroupMember2 = null;
  }
}
