/*
 * Assigns TopUpActivity's four @BindView fields from the views found under a root by id, and sets
 * them to null again on unbind.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Searches from the window's decor view, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, naming the field in the
    // message.
    target.topupGtidview = Utils.findRequiredViewAsType(source, R.id.topup_gtidview, "field 'topupGtidview'", MyGridView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.mReternBack = Utils.findRequiredViewAsType(source, R.id.retern_back, "field 'mReternBack'", ImageView.class);
    target.mTotleMoney = Utils.findRequiredViewAsType(source, R.id.totle_money, "field 'mTotleMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TopUpActivity target = this.target;
    // A second unbind throws, because the first one clears target before releasing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topupGtidview = null;
    target.okBtn = null;
    target.mReternBack = null;
    target.mTotleMoney = null;
  }
}
