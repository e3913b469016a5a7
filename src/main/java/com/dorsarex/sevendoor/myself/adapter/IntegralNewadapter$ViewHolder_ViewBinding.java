/*
 * Looks up the five required views of an IntegralNewadapter row, four text views and one relative
 * layout, and stores them in its holder. unbind nulls the same fields so the holder stops
 * referencing the row. A missing ID makes findRequiredViewAsType fail with the quoted field name.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class IntegralNewadapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralNewadapter.ViewHolder target;

  public IntegralNewadapter$ViewHolder_ViewBinding(IntegralNewadapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.getNum = Utils.findRequiredViewAsType(source, R.id.get_num, "field 'getNum'", TextView.class);
    target.completeTx = Utils.findRequiredViewAsType(source, R.id.complete_tx, "field 'completeTx'", TextView.class);
    target.titleTx = Utils.findRequiredViewAsType(source, R.id.title_tx, "field 'titleTx'", TextView.class);
    target.rlGz = Utils.findRequiredViewAsType(source, R.id.rl_gz, "field 'rlGz'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralNewadapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.getNum = null;
    target.completeTx = null;
    target.titleTx = null;
    target.rlGz = null;
  }
}
