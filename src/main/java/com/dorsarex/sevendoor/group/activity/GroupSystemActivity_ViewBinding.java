/*
 * Connects the five view fields of GroupSystemActivity to the views with matching ids under a root
 * view, and sets those fields to null again on unbind.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class GroupSystemActivity_ViewBinding implements Unbinder {
  private GroupSystemActivity target;

  public GroupSystemActivity_ViewBinding(GroupSystemActivity target) {
    // With no root given, the window's decor view is searched, so any id inside the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSystemActivity_ViewBinding(GroupSystemActivity target, View source) {
    this.target = target;

    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", XListView.class);
  }

  @Override
  public void unbind() {
    GroupSystemActivity target = this.target;
    // target doubles as a bound flag: the first unbind sets it to null, so a second call throws.
    // After unbind the activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mListview = null;
  }
}
