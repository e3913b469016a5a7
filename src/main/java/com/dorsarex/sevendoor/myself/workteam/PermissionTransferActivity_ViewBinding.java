/*
 * Looks up the six annotated views of PermissionTransferActivity by id and assigns them to its
 * fields, then clears them all on unbind. Views are found under a given root view, or under the
 * activity window's decor view when only the activity is passed. Each lookup is required, so a
 * layout missing any of these ids fails when binding instead of leaving a null field. After unbind
 * the binding keeps no reference to the activity.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PermissionTransferActivity_ViewBinding implements Unbinder {
  private PermissionTransferActivity target;

  public PermissionTransferActivity_ViewBinding(PermissionTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which each id is looked up; the one-argument constructor supplies the
   * decor view here.
   */
  public PermissionTransferActivity_ViewBinding(PermissionTransferActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tsInviteCode = Utils.findRequiredViewAsType(source, R.id.ts_invite_code, "field 'tsInviteCode'", AutoRelativeLayout.class);
    target.tsCounselor = Utils.findRequiredViewAsType(source, R.id.ts_counselor, "field 'tsCounselor'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its views can still be
    // cleared afterwards, and a second call fails the null check and throws.
    PermissionTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.tsInviteCode = null;
    target.tsCounselor = null;
  }
}
