/*
 * Binds three views of FindRecruitInfoDataActivity by resource id onto its fields and sets them
 * back to null in unbind. Without a source view, lookup starts from the window's decor view.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FindRecruitInfoDataActivity_ViewBinding implements Unbinder {
  private FindRecruitInfoDataActivity target;

  public FindRecruitInfoDataActivity_ViewBinding(FindRecruitInfoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindRecruitInfoDataActivity_ViewBinding(FindRecruitInfoDataActivity target, View source) {
    this.target = target;

    // A missing view or a type mismatch throws, and the message names the field it was meant for.
    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
    target.moreZhaopin = Utils.findRequiredViewAsType(source, R.id.more_zhaopin, "field 'moreZhaopin'", ImageView.class);
    target.plLinearlayout = Utils.findRequiredViewAsType(source, R.id.pl_linearlayout, "field 'plLinearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindRecruitInfoDataActivity target = this.target;
    // Guards against a double unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishEmpty = null;
    target.moreZhaopin = null;
    target.plLinearlayout = null;
  }
}
