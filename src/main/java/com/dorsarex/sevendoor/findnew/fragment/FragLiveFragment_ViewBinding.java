/*
 * Holds the view lookups that ButterKnife.bind(this, view) in FragLiveFragment runs: the
 * constructor fills the fragment's WebView and ProgressBar fields from the inflated layout, and
 * unbind() sets them back to null.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class FragLiveFragment_ViewBinding implements Unbinder {
  private FragLiveFragment target;

  public FragLiveFragment_ViewBinding(FragLiveFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or has another type; the quoted field name goes into that error
    // message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragLiveFragment target = this.target;
    // Unbinding is one-shot: target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar1 = null;
  }
}
