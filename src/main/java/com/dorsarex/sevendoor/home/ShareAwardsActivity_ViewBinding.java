/*
 * Binds ShareAwardsActivity's view fields to views in its layout by resource id and later clears
 * them. The constructor looks up each field in the given root view, and unbind sets them all back
 * to null. The one-argument constructor uses the window's decor view as that root, so it must run
 * after the activity's content view is set. Each lookup throws, naming the field, if its id is
 * missing from the layout or, for typed lookups, the view has another class.
 */
package com.dorsarex.sevendoor.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ShareAwardsActivity_ViewBinding implements Unbinder {
  private ShareAwardsActivity target;

  public ShareAwardsActivity_ViewBinding(ShareAwardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareAwardsActivity_ViewBinding(ShareAwardsActivity target, View source) {
    this.target = target;

    // mShareBeforeLayout, mShareAfterLayout and mContentLayout are fetched as plain View with
    // findRequiredView, so no type is checked for them. The other eight fields are checked against
    // their declared class.
    target.mShareBeforeLayout = Utils.findRequiredView(source, R.id.share_before_layout, "field 'mShareBeforeLayout'");
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.mShareAfterLayout = Utils.findRequiredView(source, R.id.share_after_layout, "field 'mShareAfterLayout'");
    target.mTextGored = Utils.findRequiredViewAsType(source, R.id.go_to_gored_tv, "field 'mTextGored'", TextView.class);
    target.mlinearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'mlinearContent'", LinearLayout.class);
    target.mlinearImage = Utils.findRequiredViewAsType(source, R.id.linear_image, "field 'mlinearImage'", LinearLayout.class);
    target.mGotMoneyTv = Utils.findRequiredViewAsType(source, R.id.got_money_tv, "field 'mGotMoneyTv'", TextView.class);
    target.mShareGetMoneyTv = Utils.findRequiredViewAsType(source, R.id.share_get_money_tv, "field 'mShareGetMoneyTv'", TextView.class);
    target.mShareImageurl = Utils.findRequiredViewAsType(source, R.id.share_imageurl, "field 'mShareImageurl'", ImageView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied and the field is nulled before anything else, so a second unbind call
    // throws instead of clearing again.
    ShareAwardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind. Any field
    // added to the constructor must also be cleared here.
    target.mShareBeforeLayout = null;
    target.ivShare = null;
    target.mShareAfterLayout = null;
    target.mTextGored = null;
    target.mlinearContent = null;
    target.mlinearImage = null;
    target.mGotMoneyTv = null;
    target.mShareGetMoneyTv = null;
    target.mShareImageurl = null;
    target.mContentLayout = null;
    target.mContentTv = null;
  }
}
