/*
 * Looks up the child task list view and its empty-state layout in the inflated view and stores
 * them in the fragment's fields. unbind clears both fields again.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The target is held only until unbind, so the binder does not keep the fragment reachable
 * afterwards.
 */
public class MyTaskWorkChildFragment_ViewBinding implements Unbinder {
  private MyTaskWorkChildFragment target;

  @UiThread
  public MyTaskWorkChildFragment_ViewBinding(MyTaskWorkChildFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", XListView.class);
    target.mAllEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'mAllEmpty'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskWorkChildFragment target = this.target;
    // target is nulled on the first call, so the fields are cleared once and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mAllEmpty = null;
  }
}
