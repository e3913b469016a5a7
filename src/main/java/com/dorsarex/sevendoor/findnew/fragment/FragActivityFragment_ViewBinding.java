/*
 * Looks up the loading layout in the given root view and stores it in the fragment's
 * progressbarLoading field. unbind clears that field and refuses a second call.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FragActivityFragment_ViewBinding implements Unbinder {
  private FragActivityFragment target;

  public FragActivityFragment_ViewBinding(FragActivityFragment target, View source) {
    this.target = target;

    target.progressbarLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbarLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragActivityFragment target = this.target;
    // A second unbind throws IllegalStateException, since the target reference was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbarLoading = null;
  }
}
