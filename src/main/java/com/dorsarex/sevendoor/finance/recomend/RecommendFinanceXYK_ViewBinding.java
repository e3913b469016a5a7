/*
 * ButterKnife binder for RecommendFinanceXYK, which ButterKnife.bind(this) in onCreate finds by
 * class name. The constructor finds each bound view id under a root view and assigns it to the
 * matching activity field with the right type. unbind sets every one of those fields back to null
 * and can run only once.
 */
package com.dorsarex.sevendoor.finance.recomend;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.zhy.autolayout.AutoLinearLayout;

public class RecommendFinanceXYK_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RecommendFinanceXYK target;

  public RecommendFinanceXYK_ViewBinding(RecommendFinanceXYK target) {
    // Uses the window's decor view as the search root, so this must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendFinanceXYK_ViewBinding(RecommendFinanceXYK target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name identifies which binding failed.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextVisitType = Utils.findRequiredViewAsType(source, R.id.text_visit_type, "field 'mTextVisitType'", TextView.class);
    target.mTextTimeDesc = Utils.findRequiredViewAsType(source, R.id.text_time_desc, "field 'mTextTimeDesc'", TextView.class);
    target.mTextChooseTime = Utils.findRequiredViewAsType(source, R.id.text_choose_time, "field 'mTextChooseTime'", TextView.class);
    target.mLinearChooseTime = Utils.findRequiredViewAsType(source, R.id.linear_choose_time, "field 'mLinearChooseTime'", AutoLinearLayout.class);
    target.mButtonTongxl = Utils.findRequiredViewAsType(source, R.id.button_tongxl, "field 'mButtonTongxl'", Button.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mRadioMan = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'mRadioMan'", RadioButton.class);
    target.mRadioWoman = Utils.findRequiredViewAsType(source, R.id.radio_woman, "field 'mRadioWoman'", RadioButton.class);
    target.mRadioSex = Utils.findRequiredViewAsType(source, R.id.radio_sex, "field 'mRadioSex'", RadioGroup.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mRadioPhoneOpen = Utils.findRequiredViewAsType(source, R.id.radio_phone_open, "field 'mRadioPhoneOpen'", RadioButton.class);
    target.mRadioPhoneClose = Utils.findRequiredViewAsType(source, R.id.radio_phone_close, "field 'mRadioPhoneClose'", RadioButton.class);
    target.mRadioPhoneType = Utils.findRequiredViewAsType(source, R.id.radio_phone_type, "field 'mRadioPhoneType'", RadioGroup.class);
    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'mTextLocation'", TextView.class);
    target.mEditAdress = Utils.findRequiredViewAsType(source, R.id.edit_adress, "field 'mEditAdress'", EditText.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", NoScrollListview.class);
    target.mBtnRecomend = Utils.findRequiredViewAsType(source, R.id.btn_recomend, "field 'mBtnRecomend'", Button.class);
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mLinearAdress = Utils.findRequiredViewAsType(source, R.id.linear_adress, "field 'mLinearAdress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFinanceXYK target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer holds the
    // activity.
    this.target = null;

    // Setting the fields to null keeps the activity from holding views after unbinding; any later
    // access to them throws NullPointerException.
    target.mTextTitle = null;
    target.mTextVisitType = null;
    target.mTextTimeDesc = null;
    target.mTextChooseTime = null;
    target.mLinearChooseTime = null;
    target.mButtonTongxl = null;
    target.mEditName = null;
    target.mRadioMan = null;
    target.mRadioWoman = null;
    target.mRadioSex = null;
    target.mEditPhone = null;
    target.mRadioPhoneOpen = null;
    target.mRadioPhoneClose = null;
    target.mRadioPhoneType = null;
    target.mTextLocation = null;
    target.mEditAdress = null;
    target.mListview = null;
    target.mBtnRecomend = null;
    target.mTitleImgBack = null;
    target.mLinearAdress = null;
  }
}
