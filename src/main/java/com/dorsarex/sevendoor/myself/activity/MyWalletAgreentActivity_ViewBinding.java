/*
 * ButterKnife binding that assigns the back button, title bar and X5 WebView of
 * MyWalletAgreentActivity from the source view. It clears them again on unbind, which throws if
 * called a second time.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class MyWalletAgreentActivity_ViewBinding implements Unbinder {
  private MyWalletAgreentActivity target;

  public MyWalletAgreentActivity_ViewBinding(MyWalletAgreentActivity target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletAgreentActivity_ViewBinding(MyWalletAgreentActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'mLoginTitle'", RelativeLayout.class);
    target.mIdWebview = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mIdWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    MyWalletAgreentActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLoginTitle = null;
    target.mIdWebview = null;
  }
}
