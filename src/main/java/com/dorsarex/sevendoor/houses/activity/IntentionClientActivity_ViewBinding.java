/*
 * Wires IntentionClientActivity's four view fields to their layout ids and clears them again in
 * unbind.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class IntentionClientActivity_ViewBinding implements Unbinder {
  private IntentionClientActivity target;

  public IntentionClientActivity_ViewBinding(IntentionClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntentionClientActivity_ViewBinding(IntentionClientActivity target, View source) {
    this.target = target;

    // This screen's id_webview must be the platform android.webkit.WebView, unlike the Tencent SDK
    // WebView bound for IntentionBrokerActivity.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    IntentionClientActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvPublish = null;
  }
}
