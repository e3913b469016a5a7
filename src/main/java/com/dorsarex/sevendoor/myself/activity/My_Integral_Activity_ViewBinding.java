/*
 * Links My_Integral_Activity's view fields to its layout and routes clicks on the back image to
 * goBack, then undoes both in unbind. The back image is kept in titleImgBackView so that unbind
 * can remove its click listener after the fields are cleared.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class My_Integral_Activity_ViewBinding implements Unbinder {
  private My_Integral_Activity target;

  private View titleImgBackView;

  public My_Integral_Activity_ViewBinding(My_Integral_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public My_Integral_Activity_ViewBinding(final My_Integral_Activity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so its error message names both. The
    // view is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'mTitleImgBack' and method 'goBack'");
    target.mTitleImgBack = Utils.castView(view, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    titleImgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so goBack runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mMyIntegralLv = Utils.findRequiredViewAsType(source, R.id.my_integral_lv, "field 'mMyIntegralLv'", ListView.class);
  }

  @Override
  public void unbind() {
    My_Integral_Activity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mMyIntegralLv = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through target.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
  }
}
