/*
 * Binds the R.id.mWebview view into StepFragment.mWebView and sets that field back to null on
 * unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class StepFragment_ViewBinding implements Unbinder {
  private StepFragment target;

  public StepFragment_ViewBinding(StepFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    StepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
