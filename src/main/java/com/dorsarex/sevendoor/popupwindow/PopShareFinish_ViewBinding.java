/*
 * Binds text_yes to PopShareFinish.mTextYes and clears it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class PopShareFinish_ViewBinding implements Unbinder {
  private PopShareFinish target;

  public PopShareFinish_ViewBinding(PopShareFinish target, View source) {
    this.target = target;

    target.mTextYes = Utils.findRequiredViewAsType(source, R.id.text_yes, "field 'mTextYes'", TextView.class);
  }

  @Override
  public void unbind() {
    PopShareFinish target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextYes = null;
  }
}
