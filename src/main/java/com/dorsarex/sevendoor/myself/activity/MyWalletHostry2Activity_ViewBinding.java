/*
 * Looks up each view the activity needs by resource id and stores it in the activity's
 * package-visible fields, and unbind clears them again. One instance serves a single bind/unbind
 * cycle.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyWalletHostry2Activity_ViewBinding implements Unbinder {
  private MyWalletHostry2Activity target;

  public MyWalletHostry2Activity_ViewBinding(MyWalletHostry2Activity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletHostry2Activity_ViewBinding(MyWalletHostry2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mwallet_vp = Utils.findRequiredViewAsType(source, R.id.wallet_vp, "field 'mwallet_vp'", ViewPager.class);
    target.mwallet_back = Utils.findRequiredViewAsType(source, R.id.wallet_back, "field 'mwallet_back'", RadioButton.class);
    target.mwallet_out = Utils.findRequiredViewAsType(source, R.id.wallet_out, "field 'mwallet_out'", RadioButton.class);
    target.mwallet_goback = Utils.findRequiredViewAsType(source, R.id.wallet_goback, "field 'mwallet_goback'", RadioGroup.class);
    target.mwallet_back_x = Utils.findRequiredViewAsType(source, R.id.wallet_back_x, "field 'mwallet_back_x'", TextView.class);
    target.mwallet_out_x = Utils.findRequiredViewAsType(source, R.id.wallet_out_x, "field 'mwallet_out_x'", TextView.class);
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletHostry2Activity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.mwallet_vp = null;
    target.mwallet_back = null;
    target.mwallet_out = null;
    target.mwallet_goback = null;
    target.mwallet_back_x = null;
    target.mwallet_out_x = null;
    target.mTitleImgBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
  }
}
