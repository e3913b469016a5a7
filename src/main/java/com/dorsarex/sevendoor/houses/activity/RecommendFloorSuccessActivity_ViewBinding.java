/*
 * Binds the recommendation-success activity's title bar, list and no-data views to its fields by
 * id, and clears them in unbind(). Construction fails with an exception if any listed id is
 * missing or has another view type.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class RecommendFloorSuccessActivity_ViewBinding implements Unbinder {
  private RecommendFloorSuccessActivity target;

  public RecommendFloorSuccessActivity_ViewBinding(RecommendFloorSuccessActivity target) {
    // Searches the window's decor view, so the activity's layout must be set first, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendFloorSuccessActivity_ViewBinding(RecommendFloorSuccessActivity target,
      View source) {
    this.target = target;

    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // The list must exist here because the activity adds its header and adapter to it right after
    // binding.
    target.mXlistview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mXlistview'", ListView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendFloorSuccessActivity target = this.target;
    // Only the first unbind() succeeds; later calls find the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mRlTitle = null;
    target.mXlistview = null;
    target.mNoData = null;
  }
}
