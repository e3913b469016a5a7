/*
 * Looks up each of ProjectFragment's seven annotated views by id in the inflated root, casts it to
 * the field's type and stores it, then nulls those fields again on unbind. ProjectFragment keeps
 * this Unbinder from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.dorsarex.sevendoor.home.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted text names the field
    // in that error.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.seven_listview, "field 'mListview'", XListView.class);
    target.mIamgeAdd = Utils.findRequiredViewAsType(source, R.id.iamge_add, "field 'mIamgeAdd'", ImageView.class);
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'mMessageIcon'", ImageView.class);
    target.mMessageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'mMessageInfo'", TextView.class);
    target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", TextView.class);
    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mIamgeAdd = null;
    target.mMessageIcon = null;
    target.mMessageInfo = null;
    target.mPublishBtn = null;
    target.mPublishEmpty = null;
    target.mRoot = null;
  }
}
