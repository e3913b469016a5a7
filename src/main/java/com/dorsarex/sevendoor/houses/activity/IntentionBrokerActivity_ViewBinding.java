/*
 * Wires IntentionBrokerActivity's four view fields to views in its layout and releases them again
 * in unbind.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class IntentionBrokerActivity_ViewBinding implements Unbinder {
  private IntentionBrokerActivity target;

  public IntentionBrokerActivity_ViewBinding(IntentionBrokerActivity target) {
    // Searches from the window's decor view, so the whole content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public IntentionBrokerActivity_ViewBinding(IntentionBrokerActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it; a missing or wrongly typed view fails with
    // the quoted field name in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    IntentionBrokerActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvPublish = null;
  }
}
