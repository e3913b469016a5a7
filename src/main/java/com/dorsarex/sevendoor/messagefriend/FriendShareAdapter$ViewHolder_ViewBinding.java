/*
 * Fills the view fields of a FriendShareAdapter.ViewHolder from an inflated row and clears them
 * again on unbind. The constructor looks up each field by resource id through Butter Knife's
 * Utils, which throws if a required view is missing. unbind nulls every field it set and refuses a
 * second call.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FriendShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendShareAdapter.ViewHolder target;

  public FriendShareAdapter$ViewHolder_ViewBinding(FriendShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // The divider is kept as a plain View, so it is looked up without a type check.
    target.mViewEcecec = Utils.findRequiredView(source, R.id.view_ececec, "field 'mViewEcecec'");
  }

  @Override
  public void unbind() {
    FriendShareAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mIvLevel = null;
    target.mTvName = null;
    target.mLlRoot = null;
    target.mViewEcecec = null;
  }
}
