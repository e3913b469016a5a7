/*
 * Connects My_Integral_NewActivity's annotated fields and click methods to its views. The
 * one-argument constructor passes the window's decor view as the source, and the two-argument one
 * looks up each id, casts it and stores it in the activity's field. Four clickable views get
 * debounced listeners that call the activity's handler methods, and the binding keeps a reference
 * to each of them so unbind can detach it. Unbind nulls every field and listener and can run only
 * once.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class My_Integral_NewActivity_ViewBinding implements Unbinder {
  private My_Integral_NewActivity target;

  private View titleImgBackClick;
  private View textRightClick;
  private View todayGetClick;
  private View rlGzClick;

  public My_Integral_NewActivity_ViewBinding(My_Integral_NewActivity target) {
    // Uses the whole window as the search root, so this constructor needs setContentView to have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public My_Integral_NewActivity_ViewBinding(final My_Integral_NewActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method so that a missing id gives an
    // error saying which binding failed.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'mTitleImgBack' and method 'goBack'");
    target.mTitleImgBack = Utils.castView(view, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    titleImgBackClick = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so goBack is not run twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'mTextRight' and method 'goIntegral'");
    target.mTextRight = Utils.castView(view, R.id.text_right, "field 'mTextRight'", TextView.class);
    textRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goIntegral();
      }
    });
    target.mQibei = Utils.findRequiredViewAsType(source, R.id.qibei, "field 'mQibei'", TextView.class);
    target.mTxGrade = Utils.findRequiredViewAsType(source, R.id.tx_grade, "field 'mTxGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today_get, "field 'mTodayGet' and method 'getToday'");
    target.mTodayGet = Utils.castView(view, R.id.today_get, "field 'mTodayGet'", TextView.class);
    todayGetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getToday();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gz, "field 'mRlGz' and method 'tiazhuan'");
    target.mRlGz = Utils.castView(view, R.id.rl_gz, "field 'mRlGz'", RelativeLayout.class);
    rlGzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tiazhuan();
      }
    });
    target.mTask = Utils.findRequiredViewAsType(source, R.id.task, "field 'mTask'", ListView.class);
  }

  @Override
  public void unbind() {
    My_Integral_NewActivity target = this.target;
    // Clearing target first makes any second call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mQibei = null;
    target.mTxGrade = null;
    target.mTodayGet = null;
    target.mName = null;
    target.mRlGz = null;
    target.mTask = null;

    // Separate view references are needed because the activity fields were nulled above, yet their
    // listeners still have to be removed.
    titleImgBackClick.setOnClickListener(null);
    titleImgBackClick = null;
    textRightClick.setOnClickListener(null);
    textRightClick = null;
    todayGetClick.setOnClickListener(null);
    todayGetClick = null;
    rlGzClick.setOnClickListener(null);
    rlGzClick = null;
  }
}
