/*
 * Fills the icon and name fields of a DocumentAdapter.ViewHolder from a row view and clears them
 * on unbind; ButterKnife.bind in that holder's constructor finds this class by its name and
 * constructs it.
 */
package com.dorsarex.sevendoor.houses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class DocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.ViewHolder target;

  public DocumentAdapter$ViewHolder_ViewBinding(DocumentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // holder is never left half filled.
    target.mDecumentType = Utils.findRequiredViewAsType(source, R.id.decument_type, "field 'mDecumentType'", ImageView.class);
    target.mDecumentName = Utils.findRequiredViewAsType(source, R.id.decument_name, "field 'mDecumentName'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDecumentType = null;
    target.mDecumentName = null;
  }
}
