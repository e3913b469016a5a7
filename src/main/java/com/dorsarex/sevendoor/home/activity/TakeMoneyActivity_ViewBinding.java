/*
 * Fills the four view fields of TakeMoneyActivity by id, checking each view's type, and clears
 * them again on unbind.
 */
package com.dorsarex.sevendoor.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  private TakeMoneyActivity target;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
  }

  /**
   * Nulls every bound field; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    TakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.tvPublish = null;
  }
}
