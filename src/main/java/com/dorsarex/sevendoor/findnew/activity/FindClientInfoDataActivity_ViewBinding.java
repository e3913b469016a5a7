/*
 * Fills FindClientInfoDataActivity's mPublishEmpty and moreKehu from views found by id, and nulls
 * them in unbind. Without a root it searches the window's decor view. Both lookups are required,
 * so a missing id or a view of the wrong type throws in the constructor.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FindClientInfoDataActivity_ViewBinding implements Unbinder {
  private FindClientInfoDataActivity target;

  public FindClientInfoDataActivity_ViewBinding(FindClientInfoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindClientInfoDataActivity_ViewBinding(FindClientInfoDataActivity target, View source) {
    this.target = target;

    target.mPublishEmpty = Utils.findRequiredViewAsType(source, R.id.publish_empty, "field 'mPublishEmpty'", LinearLayout.class);
    target.moreKehu = Utils.findRequiredViewAsType(source, R.id.more_kehu, "field 'moreKehu'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindClientInfoDataActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishEmpty = null;
    target.moreKehu = null;
  }
}
