/*
 * Binds ShakeActivity's back button, title and WebView to layout views by id, and clears them in
 * unbind. The one-argument constructor searches the decor view, so it must run after
 * setContentView. A missing id or a wrong type throws, naming the field.
 */
package com.dorsarex.sevendoor.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ShakeActivity_ViewBinding implements Unbinder {
  private ShakeActivity target;

  public ShakeActivity_ViewBinding(ShakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShakeActivity_ViewBinding(ShakeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.shake_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind call throw instead of nulling the fields
    // twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mWebView = null;
  }
}
