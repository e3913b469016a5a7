/*
 * Binds GroupCommandActivity's seven view fields in ButterKnife's Unbinder form. The one-argument
 * constructor looks the views up under the window's decor view, and the two-argument one looks
 * each id up in the given view, failing if a view is missing or of the wrong type. unbind nulls
 * every field and the stored target, so a second call throws IllegalStateException. Each id and
 * field here must stay matched to the @BindView annotations in the activity.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupCommandActivity_ViewBinding implements Unbinder {
  private GroupCommandActivity target;

  public GroupCommandActivity_ViewBinding(GroupCommandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupCommandActivity_ViewBinding(GroupCommandActivity target, View source) {
    this.target = target;

    target.mIvItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'", CircleImageView.class);
    target.mQuanziName = Utils.findRequiredViewAsType(source, R.id.quanzi_name, "field 'mQuanziName'", TextView.class);
    target.mQuanzeNum = Utils.findRequiredViewAsType(source, R.id.quanze_num, "field 'mQuanzeNum'", TextView.class);
    target.mQuanziGuimo = Utils.findRequiredViewAsType(source, R.id.quanzi_guimo, "field 'mQuanziGuimo'", TextView.class);
    target.mYes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'mYes'", TextView.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.no, "field 'mNo'", TextView.class);
    target.mLinearSure = Utils.findRequiredViewAsType(source, R.id.linear_sure, "field 'mLinearSure'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupCommandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemPortrait = null;
    target.mQuanziName = null;
    target.mQuanzeNum = null;
    target.mQuanziGuimo = null;
    target.mYes = null;
    target.mNo = null;
    target.mLinearSure = null;
  }
}
