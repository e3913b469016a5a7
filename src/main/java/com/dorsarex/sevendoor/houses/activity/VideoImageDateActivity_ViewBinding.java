/*
 * Connects the activity's annotated fields to their layout views by id, and wires the return
 * button to goback and the "image" text view to downlong through debouncing listeners. The binding
 * constructor must run before those fields are used; unbind detaches the listeners, clears the
 * fields and works once.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.view.CircleIndicator;

public class VideoImageDateActivity_ViewBinding implements Unbinder {
  private VideoImageDateActivity target;

  /**
   * Kept so unbind can detach the return button's listener.
   */
  private View view2131298148;

  /**
   * Kept so unbind can detach the save text view's listener.
   */
  private View view2131297497;

  public VideoImageDateActivity_ViewBinding(VideoImageDateActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VideoImageDateActivity_ViewBinding(final VideoImageDateActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_info_return, "field 'newsInfoReturn' and method 'goback'");
    target.newsInfoReturn = Utils.castView(view, R.id.news_info_return, "field 'newsInfoReturn'", ImageButton.class);
    view2131298148 = view;
    // Ignores further clicks that arrive before the current one is handled, so repeated taps do
    // not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'downlong'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", TextView.class);
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downlong();
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'mImageShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoImageDateActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.mImage = null;
    target.mIndicator = null;
    target.mImageShare = null;

    // Detaches listeners so the views no longer hold references to the activity.
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
  }
}
