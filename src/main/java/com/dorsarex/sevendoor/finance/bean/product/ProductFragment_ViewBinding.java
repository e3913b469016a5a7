/*
 * Binds and clears the fragment's one WebView field: the constructor finds the required view by id
 * in the inflated layout, throwing if it is absent or not a WebView, and unbind nulls the field
 * and may run only once.
 */
package com.dorsarex.sevendoor.finance.bean.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
