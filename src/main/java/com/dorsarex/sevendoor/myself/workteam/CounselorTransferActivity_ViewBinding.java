/*
 * Binds CounselorTransferActivity's seven annotated view fields from a root view and sets them
 * back to null on unbind. Every lookup is required and checked against its class, so a missing id
 * or a wrong view type fails immediately with an error naming the field.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.SideBar;

public class CounselorTransferActivity_ViewBinding implements Unbinder {
  private CounselorTransferActivity target;

  @UiThread
  public CounselorTransferActivity_ViewBinding(CounselorTransferActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorTransferActivity_ViewBinding(CounselorTransferActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    // The view under sb_slide must be the app's SideBar class, not a generic view.
    target.sbSlide = Utils.findRequiredViewAsType(source, R.id.sb_slide, "field 'sbSlide'", SideBar.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorTransferActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds its views.
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.lvList = null;
    target.sbSlide = null;
    target.tvSure = null;
  }
}
