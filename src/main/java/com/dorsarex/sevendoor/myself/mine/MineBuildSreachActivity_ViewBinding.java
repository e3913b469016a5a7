/*
 * Binds the search field, result list and empty-state layout of MineBuildSreachActivity by id, and
 * nulls all three on unbind.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MineBuildSreachActivity_ViewBinding implements Unbinder {
  private MineBuildSreachActivity target;

  public MineBuildSreachActivity_ViewBinding(MineBuildSreachActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineBuildSreachActivity_ViewBinding(MineBuildSreachActivity target, View source) {
    this.target = target;

    target.etKey = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'etKey'", EditText.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineBuildSreachActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.lvList = null;
    target.allEmpty = null;
  }
}
