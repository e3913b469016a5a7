/*
 * Finds each view-bound field of HomeStatusChangeActivity in a view tree and assigns it, and
 * unbind sets all of those fields back to null.
 */
package com.dorsarex.sevendoor.finance.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class HomeStatusChangeActivity_ViewBinding implements Unbinder {
  private HomeStatusChangeActivity target;

  public HomeStatusChangeActivity_ViewBinding(HomeStatusChangeActivity target) {
    // With no source view given, the search covers the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeStatusChangeActivity_ViewBinding(HomeStatusChangeActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist and the view to have the stated type; the quoted field
    // name is used only in the failure message.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.rvNot = Utils.findRequiredViewAsType(source, R.id.rv_not, "field 'rvNot'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    HomeStatusChangeActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the released views.
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.rvMine = null;
    target.rvNot = null;
    target.btnSure = null;
  }
}
