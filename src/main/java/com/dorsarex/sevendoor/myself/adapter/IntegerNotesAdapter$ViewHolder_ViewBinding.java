/*
 * Looks up the three required text views of an IntegerNotesAdapter row and stores them in its
 * holder, then releases them on unbind. findRequiredViewAsType fails with the quoted field name
 * when an ID is absent from the row layout.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class IntegerNotesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegerNotesAdapter.ViewHolder target;

  public IntegerNotesAdapter$ViewHolder_ViewBinding(IntegerNotesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'mAddTime'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegerNotesAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDesc = null;
    target.mAddTime = null;
    target.mScore = null;
  }
}
