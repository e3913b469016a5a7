/*
 * Generated binder that assigns FManagerDetailActivity's four @BindView fields from views found by
 * id under a root view, and nulls them on unbind.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class FManagerDetailActivity_ViewBinding implements Unbinder {
  private FManagerDetailActivity target;

  public FManagerDetailActivity_ViewBinding(FManagerDetailActivity target) {
    // With no explicit root, the window's decor view is used, so the lookup covers everything the
    // activity put on screen.
    this(target, target.getWindow().getDecorView());
  }

  public FManagerDetailActivity_ViewBinding(FManagerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'mTotalCountTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    FManagerDetailActivity target = this.target;
    // The first unbind clears target, so any second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mNameTv = null;
    target.mTotalCountTv = null;
    target.mGridView = null;
  }
}
