/*
 * Binds the recommend-to-client form activity's view fields to views looked up by id, and clears
 * them again. Either constructor stores the activity and fills every field from the source view
 * with ButterKnife's required-view lookup, so construction fails if an id is absent or its view
 * has another type. unbind() nulls the same fields and may run only once per binding.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoScrollListview;

public class RecommendFloorClientActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private RecommendFloorClientActivity target;

  public RecommendFloorClientActivity_ViewBinding(RecommendFloorClientActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every id listed below; any missing one stops binding at that line
   * with an exception naming the field.
   */
  public RecommendFloorClientActivity_ViewBinding(RecommendFloorClientActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message when the view is missing or of the wrong
    // type.
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRbQzdk = Utils.findRequiredViewAsType(source, R.id.rb_qzdk, "field 'mRbQzdk'", RadioButton.class);
    target.mRbGwyy = Utils.findRequiredViewAsType(source, R.id.rb_gwyy, "field 'mRbGwyy'", RadioButton.class);
    target.mRgSelecthouse = Utils.findRequiredViewAsType(source, R.id.rg_selecthouse, "field 'mRgSelecthouse'", RadioGroup.class);
    target.mActTime = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'mActTime'", TextView.class);
    target.mPullDown = Utils.findRequiredViewAsType(source, R.id.pull_down, "field 'mPullDown'", ImageView.class);
    target.mLlSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'mLlSelectTime'", LinearLayout.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", Button.class);
    target.mNameQizi = Utils.findRequiredViewAsType(source, R.id.name_qizi, "field 'mNameQizi'", EditText.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    target.mRbKaifang = Utils.findRequiredViewAsType(source, R.id.rb_kaifang, "field 'mRbKaifang'", RadioButton.class);
    target.mRbBukaifang = Utils.findRequiredViewAsType(source, R.id.rb_bukaifang, "field 'mRbBukaifang'", RadioButton.class);
    target.mRgSelectPhone = Utils.findRequiredViewAsType(source, R.id.rg_select_phone, "field 'mRgSelectPhone'", RadioGroup.class);
    target.mAddContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'mAddContent'", EditText.class);
    target.mHouseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'mHouseName'", TextView.class);
    target.mTuijianNum = Utils.findRequiredViewAsType(source, R.id.tuijian_num, "field 'mTuijianNum'", TextView.class);
    // The view under this id must be the app's own list type, not a plain ListView, or the cast
    // check fails.
    target.mListviewGw = Utils.findRequiredViewAsType(source, R.id.listview_gw, "field 'mListviewGw'", NoScrollListview.class);
    target.mQiziView = Utils.findRequiredViewAsType(source, R.id.qizi_view, "field 'mQiziView'", LinearLayout.class);
    target.mIssueHouseSelect = Utils.findRequiredViewAsType(source, R.id.issue_house_select, "field 'mIssueHouseSelect'", FrameLayout.class);
    target.mBtnTuijian = Utils.findRequiredViewAsType(source, R.id.btn_tuijian, "field 'mBtnTuijian'", Button.class);
    target.mActivityRecommendFloorClient = Utils.findRequiredViewAsType(source, R.id.activity_recommend_floor_client, "field 'mActivityRecommendFloorClient'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFloorClientActivity target = this.target;
    // A second unbind() call reaches this guard, because the first call already set the field to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if this method ran again it would fail at the guard
    // rather than touch a released activity.
    this.target = null;

    // Nulling each view reference lets the views be released while the activity object itself may
    // still be referenced.
    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mRlTitle = null;
    target.mRbQzdk = null;
    target.mRbGwyy = null;
    target.mRgSelecthouse = null;
    target.mActTime = null;
    target.mPullDown = null;
    target.mLlSelectTime = null;
    target.mTong = null;
    target.mNameQizi = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mRgSex = null;
    target.mPhoneNum = null;
    target.mRbKaifang = null;
    target.mRbBukaifang = null;
    target.mRgSelectPhone = null;
    target.mAddContent = null;
    target.mHouseName = null;
    target.mTuijianNum = null;
    target.mListviewGw = null;
    target.mQiziView = null;
    target.mIssueHouseSelect = null;
    target.mBtnTuijian = null;
    target.mActivityRecommendFloorClient = null;
  }
}
