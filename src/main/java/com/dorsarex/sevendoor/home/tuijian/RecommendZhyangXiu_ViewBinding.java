/*
 * Binds the views of the RecommendZhyangXiu screen: the constructor finds each required view id
 * under a root view and stores it, cast to its widget type, in the matching field of the target.
 * unbind later sets those fields back to null. The binding keeps the target between the two calls,
 * and unbind can run only once.
 */
package com.dorsarex.sevendoor.home.tuijian;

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

public class RecommendZhyangXiu_ViewBinding implements Unbinder {
  /**
   * The bound screen. The constructor sets it, and unbind resets it to null, using that null to
   * mark the binding as already released.
   */
  private RecommendZhyangXiu target;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found.
   * The screen's layout must already be set, or the required lookups below fail.
   */
  public RecommendZhyangXiu_ViewBinding(RecommendZhyangXiu target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's findRequiredViewAsType throws an IllegalStateException
   * naming the quoted field when the id is absent from source or the view is not of the given
   * class. Binding therefore stops at the first missing view.
   */
  public RecommendZhyangXiu_ViewBinding(RecommendZhyangXiu target, View source) {
    this.target = target;

    // The quoted strings only name the field in such error messages. The fields must be visible to
    // this class, because it writes them directly.
    target.rbQzdk = Utils.findRequiredViewAsType(source, R.id.rb_qzdk, "field 'rbQzdk'", RadioButton.class);
    target.rbGwyy = Utils.findRequiredViewAsType(source, R.id.rb_gwyy, "field 'rbGwyy'", RadioButton.class);
    target.rgSelecthouse = Utils.findRequiredViewAsType(source, R.id.rg_selecthouse, "field 'rgSelecthouse'", RadioGroup.class);
    target.etNameId = Utils.findRequiredViewAsType(source, R.id.et_name_id, "field 'etNameId'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.etPhoneId = Utils.findRequiredViewAsType(source, R.id.et_phone_id, "field 'etPhoneId'", EditText.class);
    target.rbKf = Utils.findRequiredViewAsType(source, R.id.rb_kf, "field 'rbKf'", RadioButton.class);
    target.rbBkf = Utils.findRequiredViewAsType(source, R.id.rb_bkf, "field 'rbBkf'", RadioButton.class);
    target.rgKfStatus = Utils.findRequiredViewAsType(source, R.id.rg_kf_status, "field 'rgKfStatus'", RadioGroup.class);
    target.myPublishHousesEditLoction = Utils.findRequiredViewAsType(source, R.id.my_publish_houses_edit_loction, "field 'myPublishHousesEditLoction'", TextView.class);
    target.myPublishHousesEditLoctionXiala = Utils.findRequiredViewAsType(source, R.id.my_publish_houses_edit_loction_xiala, "field 'myPublishHousesEditLoctionXiala'", LinearLayout.class);
    target.etLocationXiangxi = Utils.findRequiredViewAsType(source, R.id.et_location_xiangxi, "field 'etLocationXiangxi'", EditText.class);
    target.spinnerMianji = Utils.findRequiredViewAsType(source, R.id.spinner_mianji, "field 'spinnerMianji'", TextView.class);
    target.spinnerZongji = Utils.findRequiredViewAsType(source, R.id.spinner_zongji, "field 'spinnerZongji'", EditText.class);
    target.btnTuijian = Utils.findRequiredViewAsType(source, R.id.btn_tuijian, "field 'btnTuijian'", Button.class);
    target.actTime = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'actTime'", TextView.class);
    target.pullDown = Utils.findRequiredViewAsType(source, R.id.pull_down, "field 'pullDown'", ImageView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", LinearLayout.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", Button.class);
    target.mListviewGw = Utils.findRequiredViewAsType(source, R.id.listview_gw, "field 'mListviewGw'", NoScrollListview.class);
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.spinnerHuxing = Utils.findRequiredViewAsType(source, R.id.spinner_huxing, "field 'spinnerHuxing'", TextView.class);

  }

  /**
   * Drops the screen's references to its views.
   */
  @Override
  public void unbind() {
    RecommendZhyangXiu target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops referencing the screen even though
    // the screen is still held locally below.
    this.target = null;

    // Resets every field the constructor wrote. Code that runs on the screen afterwards sees null
    // views.
    target.rbQzdk = null;
    target.rbGwyy = null;
    target.rgSelecthouse = null;
    target.etNameId = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etPhoneId = null;
    target.rbKf = null;
    target.rbBkf = null;
    target.rgKfStatus = null;
    target.myPublishHousesEditLoction = null;
    target.myPublishHousesEditLoctionXiala = null;
    target.etLocationXiangxi = null;
    target.spinnerMianji = null;
    target.spinnerZongji = null;
    target.btnTuijian = null;
    target.actTime = null;
    target.pullDown = null;
    target.shijian = null;
    target.mTong = null;
    target.mListviewGw = null;
    target.mTitleImgBack = null;
    target.mTextTitle = null;
    target.spinnerHuxing = null;
  }
}
