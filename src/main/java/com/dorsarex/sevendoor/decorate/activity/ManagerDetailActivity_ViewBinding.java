/*
 * Binds four views of a ManagerDetailActivity (a circular head image, a name text, a total-count
 * text and a grid) by looking each id up in a source view and casting it to the field's type.
 * Unbind clears those fields again. A binding can be unbound only once.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class ManagerDetailActivity_ViewBinding implements Unbinder {
  private ManagerDetailActivity target;

  public ManagerDetailActivity_ViewBinding(ManagerDetailActivity target) {
    // With no source given, the activity window's decor view is searched, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerDetailActivity_ViewBinding(ManagerDetailActivity target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'mTotalCountTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    ManagerDetailActivity target = this.target;
    // Because the first unbind nulls target, a second call fails here instead of clearing fields
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mNameTv = null;
    target.mTotalCountTv = null;
    target.mGridView = null;
  }
}
