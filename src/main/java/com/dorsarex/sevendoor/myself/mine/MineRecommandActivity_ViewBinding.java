/*
 * Resolves the seven views of the recommendation menu by id inside a root view and writes them
 * into the activity's fields; the one-argument constructor takes the window's decor view as that
 * root. Each lookup throws when the id is missing or the view has another type, naming the field
 * in the message. unbind clears target first and then nulls every bound field, so a second call
 * finds target null and throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MineRecommandActivity_ViewBinding implements Unbinder {
  private MineRecommandActivity target;

  public MineRecommandActivity_ViewBinding(MineRecommandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineRecommandActivity_ViewBinding(MineRecommandActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.allBuild = Utils.findRequiredViewAsType(source, R.id.all_build, "field 'allBuild'", AutoLinearLayout.class);
    target.allDeocra = Utils.findRequiredViewAsType(source, R.id.all_deocra, "field 'allDeocra'", AutoLinearLayout.class);
    target.mAllFinance = Utils.findRequiredViewAsType(source, R.id.all_finance, "field 'mAllFinance'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MineRecommandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.allBuild = null;
    target.allDeocra = null;
    target.mAllFinance = null;
  }
}
