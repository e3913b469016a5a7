/*
 * Binds and clears FinanceActivity's WebView for ButterKnife. Construction finds R.id.id_webview
 * under the decor view or a given view and throws if it is missing or of another type; unbind
 * nulls the field and throws if called again.
 */
package com.dorsarex.sevendoor.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class FinanceActivity_ViewBinding implements Unbinder {
  private FinanceActivity target;

  public FinanceActivity_ViewBinding(FinanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinanceActivity_ViewBinding(FinanceActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    FinanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
