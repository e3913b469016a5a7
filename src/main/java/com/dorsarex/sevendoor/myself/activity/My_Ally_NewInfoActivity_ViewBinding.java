/*
 * Links My_Ally_NewInfoActivity's annotated view fields to views in a layout, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as the
 * source. The two-argument constructor looks up each id with Utils.findRequiredViewAsType, which
 * checks that the view is present and of the expected class.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class My_Ally_NewInfoActivity_ViewBinding implements Unbinder {
  private My_Ally_NewInfoActivity target;

  public My_Ally_NewInfoActivity_ViewBinding(My_Ally_NewInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the target field, so the lookup's error message says which field
   * failed when a view is missing or has the wrong class.
   */
  public My_Ally_NewInfoActivity_ViewBinding(My_Ally_NewInfoActivity target, View source) {
    this.target = target;

    target.myAllyLevelOne = Utils.findRequiredViewAsType(source, R.id.my_ally_level_one, "field 'myAllyLevelOne'", RadioButton.class);
    target.myAllyLevelTwo = Utils.findRequiredViewAsType(source, R.id.my_ally_level_two, "field 'myAllyLevelTwo'", RadioButton.class);
    target.myAllyLevelThree = Utils.findRequiredViewAsType(source, R.id.my_ally_level_three, "field 'myAllyLevelThree'", RadioButton.class);
    target.myAllyRg = Utils.findRequiredViewAsType(source, R.id.my_ally_rg, "field 'myAllyRg'", RadioGroup.class);
    target.myAllyVp = Utils.findRequiredViewAsType(source, R.id.my_ally_vp, "field 'myAllyVp'", ViewPager.class);
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
  }

  @Override
  public void unbind() {
    My_Ally_NewInfoActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once. After that the fields are nulled so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAllyLevelOne = null;
    target.myAllyLevelTwo = null;
    target.myAllyLevelThree = null;
    target.myAllyRg = null;
    target.myAllyVp = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
  }
}
