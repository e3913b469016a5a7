/*
 * Connects the four @BindView fields of CounselorDetailActivity to views looked up by id under a
 * root view, and clears them again on unbind.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class CounselorDetailActivity_ViewBinding implements Unbinder {
  private CounselorDetailActivity target;

  public CounselorDetailActivity_ViewBinding(CounselorDetailActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CounselorDetailActivity_ViewBinding(CounselorDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here
    // rather than at first use.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'mTotalCountTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    CounselorDetailActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mNameTv = null;
    target.mTotalCountTv = null;
    target.mGridView = null;
  }
}
