/*
 * Binds the fragment's XListView from its inflated layout and sets the field back to null on
 * unbind. unbind() works only once, because the first call drops the target reference.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class RecommendedFragment_ViewBinding implements Unbinder {
  private RecommendedFragment target;

  public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
    this.target = target;

    // Binding throws if xlistview_recommended is missing from the layout or is not an XListView.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.xlistview_recommended, "field 'mListview'", XListView.class);
  }

  @Override
  public void unbind() {
    RecommendedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
  }
}
