/*
 * Looks up the search box, the result list and the empty panel by id inside a root view and
 * assigns them to the activity's fields; the one-argument constructor uses the window's decor view
 * as that root. unbind nulls the same fields and may run only once, because a second call finds
 * target already cleared and throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MineFinanceSreachActivity_ViewBinding implements Unbinder {
  private MineFinanceSreachActivity target;

  public MineFinanceSreachActivity_ViewBinding(MineFinanceSreachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFinanceSreachActivity_ViewBinding(MineFinanceSreachActivity target, View source) {
    this.target = target;

    target.etKey = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'etKey'", EditText.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFinanceSreachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.lvList = null;
    target.allEmpty = null;
  }
}
