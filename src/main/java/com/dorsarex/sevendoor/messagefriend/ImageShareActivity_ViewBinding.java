/*
 * Assigns ImageShareActivity's four bound views from a root view, each looked up by id and cast by
 * findRequiredViewAsType, which fails with the quoted field name when a view is missing. unbind
 * sets them back to null, and a second unbind throws IllegalStateException.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

public class ImageShareActivity_ViewBinding implements Unbinder {
  private ImageShareActivity target;

  public ImageShareActivity_ViewBinding(ImageShareActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageShareActivity_ViewBinding(ImageShareActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", SquareHeightImageView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", SquareHeightImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", SquareHeightImageView.class);
    target.mIdWebview = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mIdWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    ImageShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSave = null;
    target.ivShare = null;
    target.mIdWebview = null;
  }
}
