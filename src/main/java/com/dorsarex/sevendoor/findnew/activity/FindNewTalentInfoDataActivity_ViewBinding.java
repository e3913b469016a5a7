/*
 * Binds three views of FindNewTalentInfoDataActivity by resource id onto its fields and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FindNewTalentInfoDataActivity_ViewBinding implements Unbinder {
  private FindNewTalentInfoDataActivity target;

  public FindNewTalentInfoDataActivity_ViewBinding(FindNewTalentInfoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindNewTalentInfoDataActivity_ViewBinding(FindNewTalentInfoDataActivity target,
      View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
    target.moreRencai = Utils.findRequiredViewAsType(source, R.id.more_rencai, "field 'moreRencai'", ImageView.class);
    target.plLinearlayout = Utils.findRequiredViewAsType(source, R.id.pl_linearlayout, "field 'plLinearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindNewTalentInfoDataActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishEmpty = null;
    target.moreRencai = null;
    target.plLinearlayout = null;
  }
}
