/*
 * Connects each view that EditorBannerActivity needs to the matching field, by resource id, and
 * clears those fields again later. The two-argument constructor searches a root view for each id
 * and stores the view in the target's field. unbind sets the same fields to null and drops the
 * target. A binding can therefore be cleared only once.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class EditorBannerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. unbind sets it to null, and that null is how the
   * binding records that it was cleared.
   */
  private EditorBannerActivity target;

  public EditorBannerActivity_ViewBinding(EditorBannerActivity target) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditorBannerActivity_ViewBinding(EditorBannerActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws if the view is missing or is not of the
    // given class. The quoted text only names the field in that error message.
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", RadioButton.class);
    target.gridViews = Utils.findRequiredViewAsType(source, R.id.gridViews, "field 'gridViews'", GridView.class);
    target.checkeds = Utils.findRequiredViewAsType(source, R.id.checkeds, "field 'checkeds'", RadioButton.class);
    target.bannerName = Utils.findRequiredViewAsType(source, R.id.banner_name, "field 'bannerName'", TextView.class);
    target.bannerMoney = Utils.findRequiredViewAsType(source, R.id.banner_money, "field 'bannerMoney'", TextView.class);
    target.bannerContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", TextView.class);
    target.rbQzdk = Utils.findRequiredViewAsType(source, R.id.rb_qzdk, "field 'rbQzdk'", RadioButton.class);
    target.rbGwyy = Utils.findRequiredViewAsType(source, R.id.rb_gwyy, "field 'rbGwyy'", RadioButton.class);
    target.rbGwyyy = Utils.findRequiredViewAsType(source, R.id.rb_gwyyy, "field 'rbGwyyy'", RadioButton.class);
    target.rgSelecthouse = Utils.findRequiredViewAsType(source, R.id.rg_selecthouse, "field 'rgSelecthouse'", RadioGroup.class);
    target.editorCheckShText = Utils.findRequiredViewAsType(source, R.id.editor_check_sh_text, "field 'editorCheckShText'", TextView.class);
    target.editorCheckSh = Utils.findRequiredViewAsType(source, R.id.editor_check_sh, "field 'editorCheckSh'", LinearLayout.class);
    target.editorProject = Utils.findRequiredViewAsType(source, R.id.editor_project, "field 'editorProject'", LinearLayout.class);
    target.checkedView = Utils.findRequiredViewAsType(source, R.id.checkedView, "field 'checkedView'", RadioButton.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.checkedViews = Utils.findRequiredViewAsType(source, R.id.checkedViews, "field 'checkedViews'", RadioButton.class);
    target.editorCheckTitle = Utils.findRequiredViewAsType(source, R.id.editor_check_title, "field 'editorCheckTitle'", TextView.class);
    target.editorCheckMoney = Utils.findRequiredViewAsType(source, R.id.editor_check_money, "field 'editorCheckMoney'", TextView.class);
    target.editorCheckDescribe = Utils.findRequiredViewAsType(source, R.id.editor_check_describe, "field 'editorCheckDescribe'", TextView.class);
    target.editorSharePhone = Utils.findRequiredViewAsType(source, R.id.editor_share_phone, "field 'editorSharePhone'", LinearLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    // imageView is found without a type check, so a view of any class with this id is accepted.
    target.imageView = Utils.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.phonePig = Utils.findRequiredViewAsType(source, R.id.phone_pig, "field 'phonePig'", TextView.class);
    target.checkName = Utils.findRequiredViewAsType(source, R.id.check_name, "field 'checkName'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    EditorBannerActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds references to any of these views.
    target.checked = null;
    target.gridViews = null;
    target.checkeds = null;
    target.bannerName = null;
    target.bannerMoney = null;
    target.bannerContent = null;
    target.rbQzdk = null;
    target.rbGwyy = null;
    target.rbGwyyy = null;
    target.rgSelecthouse = null;
    target.editorCheckShText = null;
    target.editorCheckSh = null;
    target.editorProject = null;
    target.checkedView = null;
    target.gridView = null;
    target.checkedViews = null;
    target.editorCheckTitle = null;
    target.editorCheckMoney = null;
    target.editorCheckDescribe = null;
    target.editorSharePhone = null;
    target.okBtn = null;
    target.imageView = null;
    target.phonePig = null;
    target.checkName = null;
    target.textTitle = null;
    target.textDesc = null;
  }
}
