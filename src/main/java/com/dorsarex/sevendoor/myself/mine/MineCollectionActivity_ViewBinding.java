/*
 * Assigns the activity's fourteen bound view fields from views looked up by id, and sets them all
 * back to null on unbind. The one-argument constructor searches the whole window. The two-argument
 * constructor searches any given root view.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineCollectionActivity_ViewBinding(MineCollectionActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view's type does not match the field;
    // the quoted name identifies the field in that error.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.rbBuild = Utils.findRequiredViewAsType(source, R.id.rb_build, "field 'rbBuild'", RadioButton.class);
    target.rbUsedHouse = Utils.findRequiredViewAsType(source, R.id.rb_used_house, "field 'rbUsedHouse'", RadioButton.class);
    target.rbRentHouse = Utils.findRequiredViewAsType(source, R.id.rb_rent_house, "field 'rbRentHouse'", RadioButton.class);
    target.rbCustomer = Utils.findRequiredViewAsType(source, R.id.rb_customer, "field 'rbCustomer'", RadioButton.class);
    target.rbActive = Utils.findRequiredViewAsType(source, R.id.rb_active, "field 'rbActive'", RadioButton.class);
    target.rbBoss = Utils.findRequiredViewAsType(source, R.id.rb_boss, "field 'rbBoss'", RadioButton.class);
    target.rbJob = Utils.findRequiredViewAsType(source, R.id.rb_job, "field 'rbJob'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.hsv_scroll, "field 'hsvScroll'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    MineCollectionActivity target = this.target;
    // Calling unbind again throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so code in the activity that runs after unbind must not
    // use these views.
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.vpPager = null;
    target.rbBuild = null;
    target.rbUsedHouse = null;
    target.rbRentHouse = null;
    target.rbCustomer = null;
    target.rbActive = null;
    target.rbBoss = null;
    target.rbJob = null;
    target.rgGroup = null;
    target.hsvScroll = null;
  }
}
