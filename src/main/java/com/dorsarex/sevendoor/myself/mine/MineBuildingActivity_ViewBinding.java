/*
 * Fills MineBuildingActivity's view fields by id and clears them again when unbinding. Each lookup
 * goes through findRequiredViewAsType, which resolves the id within the source view and casts it
 * to the field's declared type; the description string names the field when a lookup fails. The
 * activity stores the returned Unbinder in onCreate and calls unbind in onDestroy, which sets
 * every field back to null.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MineBuildingActivity_ViewBinding implements Unbinder {
  private MineBuildingActivity target;

  /**
   * Uses the activity's window decor view as the source, so the content view must already be set
   * when this runs.
   */
  public MineBuildingActivity_ViewBinding(MineBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is searched for every id, and each result is written straight into the
   * activity's package-visible field.
   */
  public MineBuildingActivity_ViewBinding(MineBuildingActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.ivSreachEmpty = Utils.findRequiredViewAsType(source, R.id.iv_sreach_empty, "field 'ivSreachEmpty'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.btnRecommand = Utils.findRequiredViewAsType(source, R.id.btn_recommand, "field 'btnRecommand'", Button.class);
    target.allEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'allEmpty'", AutoLinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.allSlide = Utils.findRequiredViewAsType(source, R.id.all_slide, "field 'allSlide'", AutoLinearLayout.class);
    target.allSreach = Utils.findRequiredViewAsType(source, R.id.all_sreach, "field 'allSreach'", AutoLinearLayout.class);
    target.allQuery = Utils.findRequiredViewAsType(source, R.id.all_query, "field 'allQuery'", AutoLinearLayout.class);
    target.dlDrawer = Utils.findRequiredViewAsType(source, R.id.dl_drawer, "field 'dlDrawer'", DrawerLayout.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBuildingActivity target = this.target;
    // A second unbind call throws because target was cleared by the first, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity holds no references to views
    // after it is destroyed.
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.ivSreachEmpty = null;
    target.rlTitle = null;
    target.btnRecommand = null;
    target.allEmpty = null;
    target.tvFilter = null;
    target.lvList = null;
    target.allSlide = null;
    target.allSreach = null;
    target.allQuery = null;
    target.dlDrawer = null;
    target.gvList = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.tvFlag = null;
    target.tvContent = null;
  }
}
