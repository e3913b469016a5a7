/*
 * Assigns AddCouselorActivity's annotated view fields from a root view and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of the wrong class fails at
 * bind time with a message naming the field.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddCouselorActivity_ViewBinding implements Unbinder {
  private AddCouselorActivity target;

  @UiThread
  public AddCouselorActivity_ViewBinding(AddCouselorActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouselorActivity_ViewBinding(AddCouselorActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tsInviteCode = Utils.findRequiredViewAsType(source, R.id.ts_invite_code, "field 'tsInviteCode'", AutoRelativeLayout.class);
    target.tsCounselor = Utils.findRequiredViewAsType(source, R.id.ts_counselor, "field 'tsCounselor'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCouselorActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.tsInviteCode = null;
    target.tsCounselor = null;
  }
}
