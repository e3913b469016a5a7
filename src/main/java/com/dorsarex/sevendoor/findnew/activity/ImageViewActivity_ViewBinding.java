/*
 * Binds the gallery activity's title views and connects its return and download views to goback
 * and downlong. Each click listener is debounced, so rapid repeated taps trigger the action once.
 * The bound views are kept in fields so unbind can detach their listeners and clear the activity's
 * references.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  private View newsInfoReturnView;

  private View imageView;

  public ImageViewActivity_ViewBinding(ImageViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // Reused for both clickable views; each one is also stored in its own field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.news_info_return, "field 'newsInfoReturn' and method 'goback'");
    target.newsInfoReturn = view;
    newsInfoReturnView = view;
    // Calls into the activity through the final target captured here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'downlong'");
    target.mImage = view;
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downlong();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.rlTitle = null;
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.mImage = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    newsInfoReturnView.setOnClickListener(null);
    newsInfoReturnView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
