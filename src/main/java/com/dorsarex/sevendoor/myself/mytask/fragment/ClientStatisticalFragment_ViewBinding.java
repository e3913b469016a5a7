/*
 * Connects the statistics fragment's view fields to views looked up by id in its inflated layout,
 * and clears them again. The constructor assigns every field at once, and fails if an id is
 * missing or its view has another type. unbind nulls the same fields and can run only once per
 * binding.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ClientStatisticalFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks this binding as already cleared.
   */
  private ClientStatisticalFragment target;

  public ClientStatisticalFragment_ViewBinding(ClientStatisticalFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without this id, or with a view of another class, fails
    // here; the quoted field name appears in that error.
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mRlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'mRlEndTime'", RelativeLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mRlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'mRlStartTime'", RelativeLayout.class);
    target.mRlConsultant = Utils.findRequiredViewAsType(source, R.id.rl_consultant, "field 'mRlConsultant'", RelativeLayout.class);
    target.mTvConsultant = Utils.findRequiredViewAsType(source, R.id.tv_consultant, "field 'mTvConsultant'", TextView.class);
    target.mTvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'mTvGroupCount'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.mActivityClientStatisticalActivitu = Utils.findRequiredViewAsType(source, R.id.activity_client_statistical_activitu, "field 'mActivityClientStatisticalActivitu'", LinearLayout.class);
    target.mRelaveSupper = Utils.findRequiredViewAsType(source, R.id.relave_supper, "field 'mRelaveSupper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClientStatisticalFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's late callbacks, such as the mTvGroupCount check in
    // getData, see that the view is gone.
    target.mTvEndTime = null;
    target.mRlEndTime = null;
    target.mTvStartTime = null;
    target.mRlStartTime = null;
    target.mRlConsultant = null;
    target.mTvConsultant = null;
    target.mTvGroupCount = null;
    target.mTvTag = null;
    target.mListview = null;
    target.mActivityClientStatisticalActivitu = null;
    target.mRelaveSupper = null;
  }
}
