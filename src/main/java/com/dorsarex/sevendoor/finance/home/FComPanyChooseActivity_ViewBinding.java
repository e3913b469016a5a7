/*
 * Binds the close icon, the name text and the company list of FComPanyChooseActivity into that
 * activity's fields by id. unbind hands the fields back as null and lets the binding be cleared
 * only once.
 */
package com.dorsarex.sevendoor.finance.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FComPanyChooseActivity_ViewBinding implements Unbinder {
  private FComPanyChooseActivity target;

  /**
   * Looks the views up under the window's decor view, so the activity's content view must already
   * be set.
   */
  public FComPanyChooseActivity_ViewBinding(FComPanyChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FComPanyChooseActivity_ViewBinding(FComPanyChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type. The
    // quoted field name appears in that failure message.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.nameCompany = Utils.findRequiredViewAsType(source, R.id.name_company, "field 'nameCompany'", TextView.class);
    target.chooseRecycle = Utils.findRequiredViewAsType(source, R.id.choose_recycle, "field 'chooseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FComPanyChooseActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.nameCompany = null;
    target.chooseRecycle = null;
  }
}
