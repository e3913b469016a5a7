/*
 * Generated ButterKnife binding that connects the activity's jingliview and jinglill fields to
 * their layout views and clears them again in unbind().
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FindnewResumeInfoDataActivity_ViewBinding implements Unbinder {
  private FindnewResumeInfoDataActivity target;

  public FindnewResumeInfoDataActivity_ViewBinding(FindnewResumeInfoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindnewResumeInfoDataActivity_ViewBinding(FindnewResumeInfoDataActivity target,
      View source) {
    this.target = target;

    target.jingliview = Utils.findRequiredView(source, R.id.jingliview, "field 'jingliview'");
    target.jinglill = Utils.findRequiredViewAsType(source, R.id.jinglill, "field 'jinglill'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindnewResumeInfoDataActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jingliview = null;
    target.jinglill = null;
  }
}
