/*
 * Fills the activity's annotated view fields with the views found by id, and clears them again
 * later. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root it is given. findRequiredViewAsType fails when an id is
 * missing or the view is not of the field's type, and names the field in its message. unbind sets
 * every bound field, including the side bar, to null.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.SideBar;

public class SelectCouselorActivity_ViewBinding implements Unbinder {
  private SelectCouselorActivity target;

  public SelectCouselorActivity_ViewBinding(SelectCouselorActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCouselorActivity_ViewBinding(SelectCouselorActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.elvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elvList'", ExpandableListView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.sbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'sbBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    SelectCouselorActivity target = this.target;
    // Clearing twice is an error: the first unbind drops the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.elvList = null;
    target.tvSure = null;
    target.sbBar = null;
  }
}
