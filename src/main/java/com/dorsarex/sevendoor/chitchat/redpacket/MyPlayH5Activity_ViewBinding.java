/*
 * Binds the five views MyPlayH5Activity declares, including its MyWebView, from the window's decor
 * view or a given root, and sets them to null on unbind. Each lookup uses findRequiredViewAsType,
 * which throws if the id is absent or the view is not of the named class.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.MyWebView;

public class MyPlayH5Activity_ViewBinding implements Unbinder {
  private MyPlayH5Activity target;

  public MyPlayH5Activity_ViewBinding(MyPlayH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPlayH5Activity_ViewBinding(MyPlayH5Activity target, View source) {
    this.target = target;

    target.mIdWebview = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mIdWebview'", MyWebView.class);
    target.mAnniu = Utils.findRequiredViewAsType(source, R.id.anniu, "field 'mAnniu'", TextView.class);
    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRedTitle = Utils.findRequiredViewAsType(source, R.id.red_title, "field 'mRedTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPlayH5Activity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdWebview = null;
    target.mAnniu = null;
    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mRedTitle = null;
  }
}
