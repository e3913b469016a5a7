/*
 * ButterKnife binder that fills the three @BindView fields of CouselorSreachActivity from the view
 * tree and nulls them again on unbind. unbind may run only once, since it clears target before
 * clearing the fields.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CouselorSreachActivity_ViewBinding implements Unbinder {
  private CouselorSreachActivity target;

  public CouselorSreachActivity_ViewBinding(CouselorSreachActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouselorSreachActivity_ViewBinding(CouselorSreachActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is of another type.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'etKey'", EditText.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  public void unbind() {
    CouselorSreachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.allEmpty = null;
    target.lvList = null;
  }
}
