/*
 * Looks up the three annotated views of InviteCodeTransferActivity by id and assigns them to its
 * fields, then clears them again on unbind. The one-argument constructor searches under the
 * activity window's decor view. Lookups are required, so a layout missing any of these ids fails
 * when binding instead of leaving a null field.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InviteCodeTransferActivity_ViewBinding implements Unbinder {
  private InviteCodeTransferActivity target;

  public InviteCodeTransferActivity_ViewBinding(InviteCodeTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeTransferActivity_ViewBinding(InviteCodeTransferActivity target, View source) {
    this.target = target;

    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
    target.etSreach = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'etSreach'", EditText.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  public void unbind() {
    InviteCodeTransferActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allEmpty = null;
    target.etSreach = null;
    target.lvList = null;
  }
}
