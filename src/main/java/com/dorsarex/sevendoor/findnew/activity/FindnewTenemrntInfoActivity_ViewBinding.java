/*
 * Binds four views of the activity into its fields by resource id when constructed, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, so it must
 * run after the activity's layout is set. A required view that is missing from the layout makes
 * the lookup throw at bind time rather than leaving a null field.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FindnewTenemrntInfoActivity_ViewBinding implements Unbinder {
  private FindnewTenemrntInfoActivity target;

  public FindnewTenemrntInfoActivity_ViewBinding(FindnewTenemrntInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindnewTenemrntInfoActivity_ViewBinding(FindnewTenemrntInfoActivity target, View source) {
    this.target = target;

    target.moreZufang = Utils.findRequiredViewAsType(source, R.id.more_zufang, "field 'moreZufang'", ImageView.class);
    target.plLinearlayout = Utils.findRequiredViewAsType(source, R.id.pl_linearlayout, "field 'plLinearlayout'", LinearLayout.class);
    target.mNetWorkErrorView = Utils.findRequiredView(source, R.id.network_error_view, "field 'mNetWorkErrorView'");
    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindnewTenemrntInfoActivity target = this.target;
    // Unbinding works once only: target is nulled before the fields, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreZufang = null;
    target.plLinearlayout = null;
    target.mNetWorkErrorView = null;
    target.mPublishEmpty = null;
  }
}
