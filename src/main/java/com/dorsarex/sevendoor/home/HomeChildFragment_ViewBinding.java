/*
 * Attaches the fragment's views to its fields by id from the inflated layout, and sets them back
 * to null on unbind. The fragment creates it through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.dorsarex.sevendoor.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class HomeChildFragment_ViewBinding implements Unbinder {
  private HomeChildFragment target;

  /**
   * findRequiredView throws when the layout lacks an id, so the layout must contain all six views.
   */
  public HomeChildFragment_ViewBinding(HomeChildFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", XListView.class);
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoDataAll = Utils.findRequiredView(source, R.id.no_data_all, "field 'mNoDataAll'");
    target.mFmNetUnconn = Utils.findRequiredView(source, R.id.fm_net_unconn, "field 'mFmNetUnconn'");
    target.goPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'goPublishBtn'", Button.class);
    target.progressbarLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbarLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeChildFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mNoData = null;
    target.mNoDataAll = null;
    target.mFmNetUnconn = null;
    target.goPublishBtn = null;
    target.progressbarLoading = null;
  }
}
