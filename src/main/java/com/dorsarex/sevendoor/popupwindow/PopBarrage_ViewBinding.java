/*
 * Binds PopBarrage's mContainerView to the containerView view of a layout and clears that binding
 * on unbind.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.danmu.BarrageView;

public class PopBarrage_ViewBinding implements Unbinder {
  private PopBarrage target;

  public PopBarrage_ViewBinding(PopBarrage target, View source) {
    this.target = target;

    // Throws if the layout has no containerView or if it is not a BarrageView.
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'mContainerView'", BarrageView.class);
  }

  @Override
  public void unbind() {
    PopBarrage target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerView = null;
  }
}
