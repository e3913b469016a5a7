/*
 * Connects the fields of RecommendedActivity to views in its layout and disconnects them again.
 * Binding looks up each id under a source view and stores the view, checked against the field's
 * type, in the matching field. unbind sets those same fields to null and can run only once per
 * binding object.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;

public class RecommendedActivity_ViewBinding implements Unbinder {
  private RecommendedActivity target;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole activity
   * window.
   */
  public RecommendedActivity_ViewBinding(RecommendedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one, and the message passed names the field, so a missing id or a
   * view of the wrong type is reported against that field.
   */
  public RecommendedActivity_ViewBinding(RecommendedActivity target, View source) {
    this.target = target;

    target.locationRecom = Utils.findRequiredViewAsType(source, R.id.location_recom, "field 'locationRecom'", TextView.class);
    target.seekRecom = Utils.findRequiredViewAsType(source, R.id.seek_recom, "field 'seekRecom'", TextView.class);
    target.tabsRecom = Utils.findRequiredViewAsType(source, R.id.tabs_recom, "field 'tabsRecom'", XTabLayout.class);
    target.findShaixuanTextOne = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_text_one, "field 'findShaixuanTextOne'", TextView.class);
    target.findShaixuanImgOne = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_img_one, "field 'findShaixuanImgOne'", ImageView.class);
    target.findShaixuanOne = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_one, "field 'findShaixuanOne'", RelativeLayout.class);
    target.findShaixuanTextTwo = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_text_two, "field 'findShaixuanTextTwo'", TextView.class);
    target.findShaixuanImgTwo = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_img_two, "field 'findShaixuanImgTwo'", ImageView.class);
    target.findShaixuanTwo = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_two, "field 'findShaixuanTwo'", RelativeLayout.class);
    target.findShaixuanTextThree = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_text_three, "field 'findShaixuanTextThree'", TextView.class);
    target.findShaixuanImgThree = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_img_three, "field 'findShaixuanImgThree'", ImageView.class);
    target.findShaixuanThree = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_three, "field 'findShaixuanThree'", RelativeLayout.class);
    target.findShaixuanTextFour = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_text_four, "field 'findShaixuanTextFour'", TextView.class);
    target.findShaixuanImgFour = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_img_four, "field 'findShaixuanImgFour'", ImageView.class);
    target.findShaixuanFour = Utils.findRequiredViewAsType(source, R.id.find_shaixuan_four, "field 'findShaixuanFour'", RelativeLayout.class);
    // tabLineView is declared as a plain View, so no type check is needed here.
    target.tabLineView = Utils.findRequiredView(source, R.id.tab_line_view, "field 'tabLineView'");
    target.viewpagerRecom = Utils.findRequiredViewAsType(source, R.id.viewpager_recom, "field 'viewpagerRecom'", ViewPager.class);
  }

  /**
   * Clears every bound field so the activity holds no views after unbinding.
   */
  @Override
  public void unbind() {
    RecommendedActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding keeps no reference to the activity.
    this.target = null;

    target.locationRecom = null;
    target.seekRecom = null;
    target.tabsRecom = null;
    target.findShaixuanTextOne = null;
    target.findShaixuanImgOne = null;
    target.findShaixuanOne = null;
    target.findShaixuanTextTwo = null;
    target.findShaixuanImgTwo = null;
    target.findShaixuanTwo = null;
    target.findShaixuanTextThree = null;
    target.findShaixuanImgThree = null;
    target.findShaixuanThree = null;
    target.findShaixuanTextFour = null;
    target.findShaixuanImgFour = null;
    target.findShaixuanFour = null;
    target.tabLineView = null;
    target.viewpagerRecom = null;
  }
}
