/*
 * Binds DhHistoryActivity's annotated fields and its back-button handler. The constructor looks up
 * each view in the source view and throws an exception naming the field if a view is missing or
 * has the wrong type. It also sends taps on the back image to goBack. unbind clears the fields and
 * the listener, and can run only once.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class DhHistoryActivity_ViewBinding implements Unbinder {
  private DhHistoryActivity target;

  private View titleImgBackView;

  public DhHistoryActivity_ViewBinding(DhHistoryActivity target) {
    // The one-argument form searches the window's decor view, so an id anywhere in the activity's
    // window is found.
    this(target, target.getWindow().getDecorView());
  }

  public DhHistoryActivity_ViewBinding(final DhHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'goBack'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    titleImgBackView = view;
    // The debouncing listener drops rapid repeat clicks, so goBack is not called twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", TextView.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
  }

  @Override
  public void unbind() {
    DhHistoryActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleRightImg = null;
    target.xlistview = null;
    target.mTitleTv = null;
    target.mScore = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
  }
}
