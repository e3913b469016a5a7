/*
 * Looks up the three views of ComPanyMeActivity by id, casts them to their field types and assigns
 * them; unbind nulls them again.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class ComPanyMeActivity_ViewBinding implements Unbinder {
  private ComPanyMeActivity target;

  @UiThread
  public ComPanyMeActivity_ViewBinding(ComPanyMeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComPanyMeActivity_ViewBinding(ComPanyMeActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the string names the field.
    target.companySousuo = Utils.findRequiredViewAsType(source, R.id.company_sousuo, "field 'companySousuo'", LinearLayout.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.company_listview, "field 'mXListView'", XListView.class);
    target.companyButton = Utils.findRequiredViewAsType(source, R.id.company_button, "field 'companyButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComPanyMeActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companySousuo = null;
    target.mXListView = null;
    target.companyButton = null;
  }
}
