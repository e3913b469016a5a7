/*
 * Connects PublishRecruitmentActivity's welfare grid field to its view. The one-argument
 * constructor uses the window's decor view as the search root, and the required GridView is found
 * by id and cast. unbind nulls the field and throws if called a second time.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class PublishRecruitmentActivity_ViewBinding implements Unbinder {
  private PublishRecruitmentActivity target;

  public PublishRecruitmentActivity_ViewBinding(PublishRecruitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishRecruitmentActivity_ViewBinding(PublishRecruitmentActivity target, View source) {
    this.target = target;

    target.mWelfareGv = Utils.findRequiredViewAsType(source, R.id.welfare_gv, "field 'mWelfareGv'", GridView.class);
  }

  @Override
  public void unbind() {
    PublishRecruitmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelfareGv = null;
  }
}
