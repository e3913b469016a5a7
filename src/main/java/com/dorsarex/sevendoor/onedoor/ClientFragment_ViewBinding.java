/*
 * Looks up ClientFragment's list view and empty-state image in the fragment's root view and
 * assigns them to its fields; unbind sets them back to null. ClientFragment reaches this class
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.dorsarex.sevendoor.onedoor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class ClientFragment_ViewBinding implements Unbinder {
  private ClientFragment target;

  public ClientFragment_ViewBinding(ClientFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.xlistview_recommended, "field 'mListview'", XListView.class);
    target.mNotDataIv = Utils.findRequiredViewAsType(source, R.id.not_data_iv, "field 'mNotDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClientFragment target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mNotDataIv = null;
  }
}
