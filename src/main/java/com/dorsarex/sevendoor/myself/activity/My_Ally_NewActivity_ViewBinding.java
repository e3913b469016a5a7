/*
 * Looks up the sixteen views My_Ally_NewActivity uses, including the custom PublishScrollView, and
 * writes each into the matching activity field. unbind sets all of them back to null. Binding runs
 * once per instance, and unbind may be called only once; a second call throws.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;

public class My_Ally_NewActivity_ViewBinding implements Unbinder {
  private My_Ally_NewActivity target;

  public My_Ally_NewActivity_ViewBinding(My_Ally_NewActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public My_Ally_NewActivity_ViewBinding(My_Ally_NewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or has a different view type. The
    // quoted field name appears in that error, which points straight at the mismatched field.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    target.oneNum = Utils.findRequiredViewAsType(source, R.id.one_num, "field 'oneNum'", TextView.class);
    target.twoNum = Utils.findRequiredViewAsType(source, R.id.two_num, "field 'twoNum'", TextView.class);
    target.threeNum = Utils.findRequiredViewAsType(source, R.id.three_num, "field 'threeNum'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.publishHintTv = Utils.findRequiredViewAsType(source, R.id.publish_hint_tv, "field 'publishHintTv'", TextView.class);
    // The layout's scrollView element must itself be a PublishScrollView, or the type check in
    // this lookup fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PublishScrollView.class);
  }

  @Override
  public void unbind() {
    My_Ally_NewActivity target = this.target;
    // A null target means bindings were already cleared, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first means this object stops holding the activity even while
    // the field clearing runs.
    this.target = null;

    // After this, any use of the activity's view fields sees null, so code running after unbind
    // must not touch them.
    target.num = null;
    target.moneyNum = null;
    target.oneNum = null;
    target.twoNum = null;
    target.threeNum = null;
    target.share = null;
    target.img = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.publishHintTv = null;
    target.scrollView = null;
  }
}
