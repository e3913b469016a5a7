/*
 * Binds the activity's layout views to its fields and releases them again. The one-argument
 * constructor looks views up in the window's decor view. The two-argument constructor resolves
 * each id with findRequiredViewAsType, which fails with the given field description if a view is
 * missing or has another type. unbind drops the stored target first, so a second call throws
 * IllegalStateException, and then nulls every bound field.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class EditorShareActivity_ViewBinding implements Unbinder {
  private EditorShareActivity target;

  public EditorShareActivity_ViewBinding(EditorShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the target's fields directly, so they must stay non-private; every listed id must
   * exist in the given source view.
   */
  public EditorShareActivity_ViewBinding(EditorShareActivity target, View source) {
    this.target = target;

    target.rbQzdk = Utils.findRequiredViewAsType(source, R.id.rb_qzdk, "field 'rbQzdk'", RadioButton.class);
    target.rbGwyy = Utils.findRequiredViewAsType(source, R.id.rb_gwyy, "field 'rbGwyy'", RadioButton.class);
    target.rgSelecthouse = Utils.findRequiredViewAsType(source, R.id.rg_selecthouse, "field 'rgSelecthouse'", RadioGroup.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.editorCheckShText = Utils.findRequiredViewAsType(source, R.id.editor_check_sh_text, "field 'editorCheckShText'", TextView.class);
    target.editorCheckSh = Utils.findRequiredViewAsType(source, R.id.editor_check_sh, "field 'editorCheckSh'", LinearLayout.class);
    target.checkedView = Utils.findRequiredViewAsType(source, R.id.checkedView, "field 'checkedView'", RadioButton.class);
    target.checkedViews = Utils.findRequiredViewAsType(source, R.id.checkedViews, "field 'checkedViews'", RadioButton.class);
    target.editorSharePhone = Utils.findRequiredViewAsType(source, R.id.editor_share_phone, "field 'editorSharePhone'", LinearLayout.class);
    target.editorShareLink = Utils.findRequiredViewAsType(source, R.id.editor_share_link, "field 'editorShareLink'", LinearLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.editorShareTitle = Utils.findRequiredViewAsType(source, R.id.editor_share_title, "field 'editorShareTitle'", EditText.class);
    target.editorShareLinks = Utils.findRequiredViewAsType(source, R.id.editor_share_links, "field 'editorShareLinks'", EditText.class);
    target.editorCheckTitle = Utils.findRequiredViewAsType(source, R.id.editor_check_title, "field 'editorCheckTitle'", TextView.class);
    target.editorCheckMoney = Utils.findRequiredViewAsType(source, R.id.editor_check_money, "field 'editorCheckMoney'", TextView.class);
    target.editorCheckDescribe = Utils.findRequiredViewAsType(source, R.id.editor_check_describe, "field 'editorCheckDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    EditorShareActivity target = this.target;
    // Clearing target before nulling the fields marks this binding as spent, which is what makes a
    // repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbQzdk = null;
    target.rbGwyy = null;
    target.rgSelecthouse = null;
    target.gridView = null;
    target.editorCheckShText = null;
    target.editorCheckSh = null;
    target.checkedView = null;
    target.checkedViews = null;
    target.editorSharePhone = null;
    target.editorShareLink = null;
    target.okBtn = null;
    target.editorShareTitle = null;
    target.editorShareLinks = null;
    target.editorCheckTitle = null;
    target.editorCheckMoney = null;
    target.editorCheckDescribe = null;
  }
}
